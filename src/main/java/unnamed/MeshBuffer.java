/*
 * Copies a MeshData's vertex and normal float arrays into direct, native-order FloatBuffers ready
 * to read from position zero, counts vertices as three floats each, and maps the primitive code to
 * a draw-mode number.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class MeshBuffer {
   public final byte drawMode;
   public final int vertexCount;
   public final FloatBuffer vertexBuffer, normalBuffer;

   public MeshBuffer(MeshData p) {
      float[] vertices = (float[]) p.vertices;
      // Integer division: 10 floats give 3 vertices and the extra float is not counted.
      vertexCount = vertices.length / 3;
      // Four bytes per float; flip leaves position 0 and the limit at the number of floats
      // written.
      vertexBuffer = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(vertices.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertices)).flip();
      float[] normals = (float[]) p.normals;
      normalBuffer = (FloatBuffer) ((Buffer) ByteBuffer.allocateDirect(normals.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer().put(normals)).flip();
      // Primitive 1 maps to 5, 2 maps to 6, and every other value to 4.
      switch (p.primitive) {
         case 1:
            drawMode = 0x5;
            break;
         case 2:
            drawMode = 0x6;
            break;
         default:
            drawMode = 0x4;
            break;
      }
   }
}
