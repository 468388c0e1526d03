// Stand-in for the system WebView's object-converter boundary interface.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
    Object convertSettings(Object settings);
}
