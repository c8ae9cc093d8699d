/*
 * Loads fonts bundled under the app's assets/font folder, one static method per file, each
 * returning Typeface.createFromAsset on the given context's AssetManager. No result is cached, so
 * every call reads the asset and builds a new Typeface; a caller that sets the same font on many
 * views can keep one instance. A path that does not match an asset throws a RuntimeException
 * rather than returning null.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtils {
    /**
     * DINPro_Black
     *  font/DINPro-Black.otf
     */
    public static Typeface getDINProBlack( Context context){
        // The context is used only for getAssets, so any Context from this app yields the same
        // font data.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Black.otf");
        return mTypeface;
    }

    /**
     * DINPro_Bold
     *  font/DINPro-Bold.ttf
     */
    public static Typeface getDINProBold( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Bold.ttf");
        return mTypeface;
    }

    /**
     * DINPro_CondBold
     *  font/DINPro-CondBold.otf
     */
    public static Typeface getDINProCondBold( Context context){
        // OpenType and TrueType files load through the same call; the extension in the path must
        // match the stored file.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-CondBold.otf");
        return mTypeface;
    }
    /**
     * DINPro_Light
     *  font/DINPro-Light.ttf
     */
    public static Typeface getDINProLight( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Light.ttf");
        return mTypeface;
    }
    /**
     * DINPro_Medium
     *  font/DINPro-Medium.ttf
     */
    public static Typeface getDINProMedium( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Medium.ttf");
        return mTypeface;
    }
    /**
     * DINPro_Regular
     *  font/DINPro-Regular.otf
     */
    public static Typeface getDINProRegular( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Regular.otf");
        return mTypeface;
    }
    /**
     * consola
     *  font/consola.ttf
     */
    public static Typeface getconsola( Context context){
        // Asset paths are case-sensitive, so these lowercase consola names must match the files
        // exactly.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/consola.ttf");
        return mTypeface;
    }
    /**
     * consola_b
     *  font/consolab.ttf
     */
    public static Typeface getconsolab( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/consolab.ttf");
        return mTypeface;
    }
    /**
     * black
     *  font/Roboto-Black.ttf
     */
    public static Typeface getRobotoBlack( Context context){
        // Each Roboto method below uses the file name after Roboto- as its own name suffix.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Black.ttf");
        return mTypeface;
    }
    /**
     * BlackItalic
     *  font/Roboto-BlackItalic.ttf
     */
    public static Typeface getRobotoBlackItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-BlackItalic.ttf");
        return mTypeface;
    }
    /**
     * Bold
     *  font/Roboto-Bold.ttf
     */
    public static Typeface getRobotoBold( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Bold.ttf");
        return mTypeface;
    }

    /**
     * BoldCondensed
     *  font/Roboto-BoldCondensed.ttf
     */
    public static Typeface getRobotoBoldCondensed( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-BoldCondensed.ttf");
        return mTypeface;
    }

    /**
     * BoldCondensedItalic
     *  font/Roboto-BoldCondensedItalic.ttf
     */
    public static Typeface getRobotoBoldCondensedItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-BoldCondensedItalic.ttf");
        return mTypeface;
    }

    /**
     * BoldItalic
     *  font/Roboto-BoldItalic
     */
    public static Typeface getRobotoBoldItalic( Context context){
        // This path carries no extension, so it loads an asset named exactly Roboto-BoldItalic.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-BoldItalic");
        return mTypeface;
    }
    /**
     * Condensed
     *  font/Roboto-Condensed.ttf
     */
    public static Typeface getRobotoCondensed( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Condensed.ttf");
        return mTypeface;
    }

    /**
     * CondensedItalic
     *  font/Roboto-CondensedItalic.ttf
     */
    public static Typeface getRobotoCondensedItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-CondensedItalic.ttf");
        return mTypeface;
    }
    /**
     * Italic
     *  font/Roboto-Italic.ttf
     */
    public static Typeface getRobotoItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Italic.ttf");
        return mTypeface;
    }
    /**
     * Light
     *  font/Roboto-Light.ttf
     */
    public static Typeface getRobotoLight( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Light.ttf");
        return mTypeface;
    }

    /**
     * LightItalic
     *  font/Roboto-LightItalic.ttf
     */
    public static Typeface getRobotoLightItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-LightItalic.ttf");
        return mTypeface;
    }

    /**
     * Medium
     *  font/Roboto-Medium.ttf
     */
    public static Typeface getRobotoMedium( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Medium.ttf");
        return mTypeface;
    }

    /**
     * MediumItalic
     *  font/Roboto-MediumItalic.ttf
     */
    public static Typeface getRobotoMediumItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-MediumItalic.ttf");
        return mTypeface;
    }
    /**
     * Regular
     *  font/Roboto-Regular.ttf
     */
    public static Typeface getRobotoRegular( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Regular.ttf");
        return mTypeface;
    }
    /**
     * Thin
     *  font/Roboto-Thin.ttf
     */
    public static Typeface getRobotoThin( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Thin.ttf");
        return mTypeface;
    }
    /**
     * ThinItalic
     *  font/Roboto-ThinItalic.ttf
     */
    public static Typeface getRobotoThinItalic( Context context){
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-ThinItalic.ttf");
        return mTypeface;
    }

}
