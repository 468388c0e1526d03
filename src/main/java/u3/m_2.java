package u3;

public interface m_2 {
   d_2 decodeBytes(byte[] data, int offset, int length);

   void parseSubtitle(byte[] data, int offset, int length, l_2 options, b2.c_2 output);

   void release();

   int getTypeCode();

   void reset();
}
