package unnamed;

import android.content.Context;

/** Builds the next scheduled alarm from the stored preferences; id -1 when none is set. */
public final class AlarmBuilder {
    public final Object alarm;

    public AlarmBuilder(Context context) {
        this.alarm = new Alarm(ClockSettings.getPreferences(context).getLong("nextAlarmId", -1L));
    }

    /**
     * Deleting next to an emoji removes the whole emoji: when the range before/after the cursor
     * touches an emoji span, the range grows to cover it and is deleted here (returns true).
     */
    public static boolean handleDeleteSurroundingText(android.view.inputmethod.InputConnection connection,
            android.text.Editable text, int before, int after, boolean inCodePoints) {
        int selStart = android.text.Selection.getSelectionStart(text);
        int selEnd = android.text.Selection.getSelectionEnd(text);
        if (text == null || before < 0 || after < 0 || selStart == -1 || selStart != selEnd) {
            return false;
        }
        int start = inCodePoints ? Character.offsetByCodePoints(text, selStart, -Math.min(before, Character.codePointCount(text, 0, selStart)))
                : Math.max(selStart - before, 0);
        int end = inCodePoints ? Character.offsetByCodePoints(text, selEnd, Math.min(after, Character.codePointCount(text, selEnd, text.length())))
                : Math.min(selEnd + after, text.length());
        SpanWrapper[] spans = text.getSpans(start, end, SpanWrapper.class);
        if (spans.length == 0) {
            return false;
        }
        for (SpanWrapper span : spans) {
            start = Math.min(start, text.getSpanStart(span));
            end = Math.max(end, text.getSpanEnd(span));
        }
        connection.beginBatchEdit();
        text.delete(start, end);
        connection.endBatchEdit();
        return true;
    }
}
