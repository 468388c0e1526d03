/*
 * Reports whether the bundled barcode scanner class can be found by this class's loader. It looks
 * the class up without initializing it, and a missing class yields false.
 */
package app.barcode;

public final class BarcodeModules {
   static final String BUNDLED_MODULE = "com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator";

   public static boolean isBundled() {
      try {
         Class.forName(BUNDLED_MODULE, false, BarcodeModules.class.getClassLoader());
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }
}
