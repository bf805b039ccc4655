/*
 * Converts java.time values to and from JSON objects through two nested adapters, and kind chooses
 * the shape. With kind 0 it handles LocalDateTime as an object with "date" and "time" members.
 * With any other kind it handles OffsetTime as an object with "time" and "offset" members. Both
 * read and write branch on the same kind, so an instance must be given nested adapters and values
 * that match its kind.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeTypeAdapter extends TypeAdapter {

    public final TypeAdapter timeAdapter;
    public final TypeAdapter dateAdapter;

    /**
     * The first adapter argument is stored in dateAdapter and the second in timeAdapter. For kind
     * 0 they must handle LocalDate and LocalTime; for other kinds they must handle LocalTime and
     * ZoneOffset.
     */
    public DateTimeTypeAdapter(TypeAdapter typeAdapter, TypeAdapter typeAdapter2, byte b) {
        super();
        this.kind = b;
        this.dateAdapter = typeAdapter;
        this.timeAdapter = typeAdapter2;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws UnknownHostException, MalformedJsonException {
        byte b = this.kind;
        TypeAdapter typeAdapter = this.timeAdapter;
        TypeAdapter typeAdapter2 = this.dateAdapter;
        switch (b) {
            case 0:
                jsonReader.beginObject();
                LocalTime localTime2 = null;
                LocalDate localDate2 = null;
                // Members are read in any order until peek reports 4. Unknown names are skipped,
                // and a repeated name overwrites the value read earlier.
                while (jsonReader.peek() != 4) {
                    String nextName = jsonReader.nextName();
                    if (nextName.equals("date")) {
                        localDate2 = (LocalDate) typeAdapter2.read(jsonReader);
                    } else if (nextName.equals("time")) {
                        localTime2 = (LocalTime) typeAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Both values are passed to requireField with their member names only after
                // endObject, so the whole object is consumed before they are checked and combined.
                JsonUtil.requireField(localDate2, "date", jsonReader);
                JsonUtil.requireField(localTime2, "time", jsonReader);
                return LocalDateTime.of(localDate2, localTime2);
            default:
                jsonReader.beginObject();
                ZoneOffset zoneOffset2 = null;
                LocalTime localTime3 = null;
                while (jsonReader.peek() != 4) {
                    String nextName2 = jsonReader.nextName();
                    if (nextName2.equals("time")) {
                        // In this branch the adapter held in dateAdapter reads the time member and
                        // the one in timeAdapter reads the offset, matching the write branch
                        // below.
                        localTime3 = (LocalTime) typeAdapter2.read(jsonReader);
                    } else if (nextName2.equals("offset")) {
                        zoneOffset2 = (ZoneOffset) typeAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                JsonUtil.requireField(localTime3, "time", jsonReader);
                JsonUtil.requireField(zoneOffset2, "offset", jsonReader);
                return OffsetTime.of(localTime3, zoneOffset2);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        byte b = this.kind;
        TypeAdapter typeAdapter = this.timeAdapter;
        TypeAdapter typeAdapter2 = this.dateAdapter;
        switch (b) {
            case 0:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                jsonWriter.beginObject();
                jsonWriter.name("date");
                // The date is written before the time; since read accepts members in either order,
                // this order only shapes the output.
                typeAdapter2.write(jsonWriter, localDateTime.toLocalDate());
                jsonWriter.name("time");
                typeAdapter.write(jsonWriter, localDateTime.toLocalTime());
                jsonWriter.endObject();
                return;
            default:
                OffsetTime offsetTime = (OffsetTime) obj;
                jsonWriter.beginObject();
                jsonWriter.name("time");
                typeAdapter2.write(jsonWriter, offsetTime.toLocalTime());
                jsonWriter.name("offset");
                typeAdapter.write(jsonWriter, offsetTime.getOffset());
                jsonWriter.endObject();
                return;
        }
    }

    public final byte kind;
}
