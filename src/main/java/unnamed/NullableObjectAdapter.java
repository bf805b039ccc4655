/*
 * Adapter that treats values as strings: a null token reads as null, a boolean as its text, and
 * anything else through nextString.
 */
package unnamed;

import java.io.IOException;

public class NullableObjectAdapter extends TypeAdapter
{
   @Override
   public final void write(JsonWriter out, Object value) throws IOException
   {
      out.value((String) value);
   }

   @Override
   public final Object read(JsonReader in)
   {
      int token = in.peek();
      // 9 marks a null token, 8 a boolean token
      if (token == 9)
      {
         in.nextNull();
         return null;
      }
      if (token == 8) return Boolean.toString(in.nextBoolean());
      return in.nextString();
   }
}
