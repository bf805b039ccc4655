package unnamed;

/** Takes the station a station input dialog made. */
public interface DialogPresenter {
    void onInput(RadioStation station);
}
