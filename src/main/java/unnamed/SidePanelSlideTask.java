/*
 * Runnable that snaps a SidePanel to its open or closed horizontal position by setting its
 * translation from the panel's isOpen, side and width.
 */
package unnamed;

import com.firebirdberlin.nightdream.ui.SidePanel;

public final class SidePanelSlideTask implements Runnable {

  public final byte mode;
  public final SidePanel panel;

  public SidePanelSlideTask(final SidePanel sidePanel, final byte mode) {
    this.mode = mode;
    this.panel = sidePanel;
  }

  /**
   * The width is read when the task runs; before layout getWidth returns 0, so a hidden panel
   * would not move off screen.
   */
  public final void run() {
    final int mode = this.mode;
    final SidePanel panel = this.panel;
    // Open means no offset, and closed shifts by the full width, left when side is 0 and right
    // otherwise; e.g. width 300 on side 0 gives -300.
    float translationX = 0.0f;
    // Modes 0 and 1 show or hide according to isOpen, and any other mode always hides.
    switch (mode) {
      case 0: {
        if (!panel.isOpen) {
          int offset;
          if (panel.side == 0) {
            offset = -panel.getWidth();
          } else {
            offset = panel.getWidth();
          }
          panel.setTranslationX((float) offset);
          return;
        }
        panel.setTranslationX(translationX);
        return;
      }
      case 1: {
        if (!panel.isOpen) {
          int offset;
          if (panel.side == 0) {
            offset = -panel.getWidth();
          } else {
            offset = panel.getWidth();
          }
          panel.setTranslationX((float) offset);
          return;
        }
        panel.setTranslationX(translationX);
        return;
      }
      default: {
        int offset;
        if (panel.side == 0) {
          offset = -panel.getWidth();
        } else {
          offset = panel.getWidth();
        }
        panel.setTranslationX((float) offset);
        return;
      }
    }
  }
}
