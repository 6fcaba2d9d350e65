/* Stand-in for the picture-picker library: the type of the image loader the app hands it. */
package com.luck.picture.lib.engine;

/**
 * Empty here, while the library's declares the image-loading calls its gallery makes.
 */
public interface ImageEngine {
}
