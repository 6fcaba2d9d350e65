/*
 * Eagerly created singleton: createGlideEngine returns the same instance on every call and never
 * builds a new one.
 */
package app.util2.engine;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image loader handed to the picture picker.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }
}
