/*
 * Parses a buffer of subtitle cues and passes each one to a consumer as a TimedCue holding its
 * start time and duration in microseconds. Each cue is an integer index line, then a timing line,
 * then text lines closed by an empty line. Tags found in the text are stripped and collected, the
 * rest goes through Html.fromHtml, and a matching tag picks the cue's anchors in createCue. When a
 * sample start time is given and includeEarlierCues is set, cues that end before that time are
 * held back and delivered after all the others; without the flag they are dropped. The text
 * builder and tag list are instance state reused for each cue, so one instance parses one buffer
 * at a time.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebVttParser implements ByteEncoder {
    /**
     * Holds the current cue's joined text and is cleared at the start of every cue.
     */
    public final StringBuilder textBuilder = new StringBuilder();
    /**
     * Holds the tags removed from the current cue's lines, in the order found. It is cleared for
     * every cue.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    public final ByteSpan parsableBytes = new ByteSpan();

    @Override
    public final void writeBytes(byte[] data, int offset, int length, SampleInfo sampleInfo, lt consumer) {
        long subsampleOffsetUs = sampleInfo.startTimeUs;
        ByteSpan parsableData = this.parsableBytes;
        parsableData.L(offset + length, data);
        parsableData.N(offset);
        Charset charset = parsableData.J();
        // When J reports no charset, UTF-8 is used.
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        ArrayList<TimedCue> nextCuesBuffer = null;
        // The holding buffer exists only when startTimeUs is not -9223372036854775807 and
        // includeEarlierCues is set.
        if (subsampleOffsetUs != -9223372036854775807L && sampleInfo.includeEarlierCues) {
            nextCuesBuffer = new ArrayList<>();
        }
        while (true) {
            String preamble = parsableData.n(charset);
            // A null result from n ends parsing, and an empty one is skipped.
            if (preamble != null) {
                if (!preamble.isEmpty()) {
                    String cueText = null;
                    try {
                        // The number itself is discarded. A non-integer line is logged and
                        // skipped, so stray lines are passed over until an index line appears.
                        Integer.parseInt(preamble);
                    } catch (NumberFormatException e) {
                        MediaLog.log("" + preamble);
                        continue;
                    }
                    preamble = parsableData.n(charset);

                    // An index line with nothing after it ends parsing.
                    if (preamble == null) {
                        MediaLog.log("");
                        break;
                    }
                    Matcher matcher = timingPattern.matcher(preamble);
                    // A line that fails timingPattern is logged and its cue skipped. The cue's
                    // text lines then come round as index candidates and are logged in turn.
                    if (matcher.matches()) {
                        // The start time is read from groups 2 to 5 of the match and the end time
                        // from groups 7 to 10.
                        long cueStartTimeUs = parseTimestamp(matcher, 1);
                        long cueEndTimeUs = parseTimestamp(matcher, 6);
                        StringBuilder cueBuilder = this.textBuilder;
                        cueBuilder.setLength(0);
                        this.tags.clear();
                        // Text lines are read until n gives null or an empty string, so a blank
                        // line closes the cue.
                        for (preamble = parsableData.n(charset); !TextUtils.isEmpty(preamble); preamble = parsableData.n(charset)) {
                            // Every line after the first is preceded by the separator.
                            if (cueBuilder.length() > 0) {
                                cueBuilder.append("");
                            }
                            preamble = preamble.trim();
                            String cueLine = preamble;
                            int previousStartIndex = 0;
                            StringBuilder cueLineBuilder = new StringBuilder(cueLine);
                            Matcher tagMatcher = tagPattern.matcher(cueLine);
                            while (tagMatcher.find()) {
                                String tagText = tagMatcher.group();
                                this.tags.add(tagText);
                                // Match positions refer to the unmodified line, so each is shifted
                                // left by the total length already removed. For example, with
                                // 3-character tags at 0 and 5, the second is cut at 5 - 3 = 2.
                                int start = tagMatcher.start() - previousStartIndex;
                                int length2 = start + tagText.length();
                                cueLineBuilder.replace(start, length2, "");
                                previousStartIndex += length2 - start;
                            }
                            cueBuilder.append(cueLineBuilder.toString());
                        }

                        // Any markup still left after the tags are stripped becomes styled spans.
                        Spanned parseFlags = Html.fromHtml(cueBuilder.toString());
                        // The first collected tag that matches the pattern becomes the position
                        // for createCue. With no match, the cue gets the position-free layout.
                        for (int i = 0; i < tags.size(); i++) {
                            if (tags.get(i).matches("")) {
                                cueText = tags.get(i);
                                break;
                            }
                        }
                        // A cue ending before the start time only goes to the buffer, and is lost
                        // if there is none. Every other cue, and every cue when no start time is
                        // given, goes straight to the consumer. The duration is end minus start:
                        // 1,000,000 to 3,500,000 µs gives 2,500,000.
                        if (subsampleOffsetUs != -9223372036854775807L && cueEndTimeUs < subsampleOffsetUs) {
                            if (nextCuesBuffer != null) {
                                nextCuesBuffer.add(new TimedCue(cueStartTimeUs, cueEndTimeUs - cueStartTimeUs, CueWrapper.of(createCue(parseFlags, cueText))));
                            }
                        } else {
                            consumer.accept(new TimedCue(cueStartTimeUs, cueEndTimeUs - cueStartTimeUs, CueWrapper.of(createCue(parseFlags, cueText))));
                        }
                    } else {
                        MediaLog.log("" + preamble);
                    }
                }
            } else {
                break;
            }
        }
        // Held-back earlier cues are delivered after all the others, in the order they were read.
        if (nextCuesBuffer != null) {
            Iterator iterator = nextCuesBuffer.iterator();
            while (iterator.hasNext()) {
                consumer.accept((TimedCue) iterator.next());
            }
        }
    }

    /**
     * groupOffset+1 to +4 hold hours, minutes, seconds and milliseconds. Hours and milliseconds
     * may be absent and then count as 0. For example, 1 h 2 min 3 s 456 ms sums to 3,723,456 ms
     * and is returned as 3,723,456,000 µs.
     */
    public static long parseTimestamp(Matcher matcher, int groupOffset) {
        String hours = matcher.group(groupOffset + 1);
        long timestampUs = hours != null ? Long.parseLong(hours) * 3600000 : 0L;
        String minutes = matcher.group(groupOffset + 2);
        // Minutes and seconds are required: getClass() throws if either group is null.
        minutes.getClass();
        timestampUs += Long.parseLong(minutes) * 60000;
        String seconds = matcher.group(groupOffset + 3);
        seconds.getClass();
        timestampUs += Long.parseLong(seconds) * 1000;
        String milliseconds = matcher.group(groupOffset + 4);
        if (milliseconds != null) {
            timestampUs += Long.parseLong(milliseconds);
        }
        // Converts the millisecond total to microseconds.
        return timestampUs * 1000;
    }

    // Builds a cue whose line and position anchors follow the alignment tag, if any.
    public static pv createCue(Spanned text, String position) {
        pv cue;
        // A null position gives a cue whose layout arguments hold only -3.4028235E38f or
        // Integer.MIN_VALUE. Any other string is mapped to a horizontal and a vertical anchor.
        switch (position==null?0:1) {
            case 0:
                cue = new pv(text, null, null, null, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
                break;
            default:
                int horizontalAnchor;
                float horizontalPosition;
                int verticalAnchor;
                float verticalPosition;
                // Each hash case picks its anchor only when equals also matches; a hash collision
                // or an unknown string falls back to 1. Across the nine cases the horizontal
                // anchor cycles 0, 1, 2 three times, while the vertical switch below gives 2, then
                // 1, then 0 for each group of three. Together they form a 3 by 3 grid.
                switch (position.hashCode()) {
                    case -685620710:
                        if (position.equals("")) {
                            horizontalAnchor = 0;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620679:
                        if (position.equals("")) {
                            horizontalAnchor = 1;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620648:
                        if (position.equals("")) {
                            horizontalAnchor = 2;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620617:
                        if (position.equals("")) {
                            horizontalAnchor = 0;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620586:
                        if (position.equals("")) {
                            horizontalAnchor = 1;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620555:
                        if (position.equals("")) {
                            horizontalAnchor = 2;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620524:
                        if (position.equals("")) {
                            horizontalAnchor = 0;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620493:
                        if (position.equals("")) {
                            horizontalAnchor = 1;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    case -685620462:
                        if (position.equals("")) {
                            horizontalAnchor = 2;
                            break;
                        }
                        horizontalAnchor = 1;
                        break;
                    default:
                        horizontalAnchor = 1;
                        break;
                }
                // Anchors 0, 1 and 2 map to the fractions 0.08, 0.5 and 0.92. The switch above
                // assigns only these three values.
                switch (horizontalAnchor) {
                    case 0:
                        horizontalPosition = 0.08f;
                        break;
                    case 1:
                        horizontalPosition = 0.5f;
                        break;
                    case 2:
                        horizontalPosition = 0.92f;
                        break;
                    default:
                        CollectionFactory.fail();
                        return null;
                }
                // The same nine cases are read again for the vertical anchor, each still guarded
                // by equals.
                switch (position.hashCode()) {
                    case -685620710:
                        if (position.equals("")) {
                            verticalAnchor = 2;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620679:
                        if (position.equals("")) {
                            verticalAnchor = 2;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620648:
                        if (position.equals("")) {
                            verticalAnchor = 2;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620617:
                        if (position.equals("")) {
                            verticalAnchor = 1;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620586:
                        if (position.equals("")) {
                            verticalAnchor = 1;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620555:
                        if (position.equals("")) {
                            verticalAnchor = 1;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620524:
                        if (position.equals("")) {
                            verticalAnchor = 0;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620493:
                        if (position.equals("")) {
                            verticalAnchor = 0;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    case -685620462:
                        if (position.equals("")) {
                            verticalAnchor = 0;
                            break;
                        }
                        verticalAnchor = 1;
                        break;
                    default:
                        verticalAnchor = 1;
                        break;
                }
                // The vertical anchor uses the same fractions as the horizontal one.
                switch (verticalAnchor) {
                    case 0:
                        verticalPosition = 0.08f;
                        break;
                    case 1:
                        verticalPosition = 0.5f;
                        break;
                    case 2:
                        verticalPosition = 0.92f;
                        break;
                    default:
                        CollectionFactory.fail();
                        return null;
                }
                // Only arguments five to nine differ from the null case: the vertical fraction, 0
                // and the vertical anchor, then the horizontal fraction and the horizontal anchor.
                cue = new pv(text, null, null, null, verticalPosition, 0, verticalAnchor, horizontalPosition, horizontalAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
        }
        return cue;
    }

    /**
     * parseTimestamp reads up to group offset 6 plus 4, so the timing pattern must expose at least
     * ten groups.
     */
    public static final Pattern timingPattern = Pattern.compile("");
    public static final Pattern tagPattern = Pattern.compile("");
}
