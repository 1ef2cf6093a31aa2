/*
 * Static helpers used across the app: a network check, dp and pixel conversion, screen width, HTML
 * parsing, the CSS header for article HTML, and intents for sharing text and opening YouTube
 * videos. dpToPx reads metrics through the MyApplication instance, while getScreenWidth and pxToDp
 * read the system Resources. Only the YouTube helper handles a missing target app, by falling back
 * from the app URI to the web page.
 */
package com.evtara.saptahik.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;

public class AppUtils {


    /**
     * Returns false when there is no active network (null info); a network that is still
     * connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return ((activeNetworkInfo != null) && (activeNetworkInfo.isConnectedOrConnecting()));
    }

    /**
     * Needs the MyApplication instance to exist. Scales by the density dpi over 160: at density
     * 320, 16dp gives 32px.
     */
    public static int dpToPx(float dp) {

        Context context = MyApplication.getInstance().getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Example of the rounding: 1.5dp at density 240 gives 2.25px, which rounds to 2.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    public static int getScreenWidth() {
        // Uses system-wide metrics rather than an app context, so it needs no Context; widthPixels
        // follows the current orientation.
        Resources res = Resources.getSystem();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static Spanned fromHtml(String html) {

        // Null input returns null, so callers must handle a null Spanned.
        if (html == null) {
            return null;
        }

        // From API 24 the compact mode is used; older versions fall back to the single-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }


    public static float pxToDp(float px) {
        // Inverse of dpToPx but on system metrics and without rounding: 32px at density 320 gives
        // 16.0.
        Resources res = Resources.getSystem();
        DisplayMetrics dm = res.getDisplayMetrics();
        return px / (dm.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Returns only the opening of an HTML page, from <html> through the style block to the opening
     * <body> tag; the caller appends the body content and closing tags.
     */
    public static String getHtmlTemplate(int arSize) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html><head> ");

        stringBuilder.append("<style>");
        // The family names BoldFont and RegFont are what the heading, body and text rules below
        // refer to.
        stringBuilder.append("@font-face {font-family: BoldFont; } ");
        stringBuilder.append("@font-face {font-family: RegFont; } ");


        /*CSS DEFAULT*/

        stringBuilder.append("*{")
                .append("box-sizing: border-box;")
                .append("}");


        // White 16px text on a dark background with 16px padding, hidden overflow and word
        // breaking, so long words and content stay within the screen width.
        stringBuilder.append("body{")
                .append("color: #ffffff;")
                .append("background: #02101b;")
                .append("font-family: 'RegFont'; ")
                .append("font-size: 16px;")
                .append("margin: 0px;")
                .append("padding: 16px;")
                .append("line-height: 24px;")
                .append("box-sizing: border-box;")
                .append("overflow: hidden;")
                .append("width: 100%;")
                .append("word-wrap: break-word")
                .append("}");

        stringBuilder.append("figcaption{")
                .append("text-align:left;")
                .append("padding:1px 16px;")
                .append("}");


        // Headings use BoldFont, scaled from 28px for h1 down to 14px for h6; body text elsewhere
        // stays at 16px.
        stringBuilder.append("h1,h2,h3,h4,h5,h6 { font-family: 'BoldFont'; }");

        stringBuilder.append("h1{")
                .append("font-size: 28px;")
                .append("}");

        stringBuilder.append("h2{")
                .append("font-size: 24px;")
                .append("}");

        stringBuilder.append("h3{")
                .append("font-size: 18px;")
                .append("}");

        stringBuilder.append("h4{")
                .append("font-size: 16px;")
                .append("}");

        stringBuilder.append("h5{")
                .append("font-size: 15px;")
                .append("}");

        stringBuilder.append("h6{")
                .append("font-size: 14px;")
                .append("}");


        stringBuilder.append("p, a, div {")
                .append("font-family: 'RegFont'; ")
                .append("font-size: 16px;")
                .append("}");

        stringBuilder.append("blockquote{")
                .append("border-left: 5px solid #e6e6e6;")
                .append("padding-left: 16px;")
                .append("padding-bottom: 0px;")
                .append("margin: 12px 0px 12px 16px;")
                .append("font-weight: bold;")
                .append("color: #ffffff;")
                .append("}");


        // Embedded frames span the full width with auto height; !important overrides inline size
        // attributes in the article.
        stringBuilder.append("iframe{")
                .append("display: block;")
                .append("width: 100% !important;")
                .append("height: auto !important;")
                .append("margin: 0px;")
                .append("}");

        stringBuilder.append("figure{")
                .append("width: 100%;")
                .append("margin: 0px;")
                .append("padding: 0px;")
                .append("}");

        // Images are forced to full-width blocks with no float, again with !important so the
        // article's own styles cannot override them.
        stringBuilder.append("img{")
                .append("display: block !important;")
                .append("float: none !important;")
                .append("height: auto !important;")
                .append("width: 100% !important;")
                .append("margin: 8px 0px 8px 0px !important;")
                .append("padding: 0px !important;")
                .append("}");

        /*CSS AD*/
        stringBuilder.append(".inner-body-ad{")
                .append(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? "display: block !important; margin: 0 auto !important; width: 100% !important" : "display: block !important; margin: 0 auto !important;")
                .append("}");
        // Children and frames of the ad container are stretched to full width and centred; the
        // container rule above adds width 100% only below Lollipop.
        stringBuilder.append(".inner-body-ad > div{")
                .append("width: 100% !important;")
                .append("margin: 0 auto !important;")
                .append("}");
        stringBuilder.append(".inner-body-ad iframe{")
                .append("width: 100% !important;")
                .append("margin: 0 auto !important;")
                .append("}");
        stringBuilder.append(".kdaily-add{")
                .append("width: 100% !important;")
                .append("margin: 0 auto !important;")
                .append("}");
        // The template ends right after the opening body tag.
        stringBuilder.append("</style> </head><body>");
        return stringBuilder.toString();
    }

    public static void shareText(Context context, String text) {

        // Sends the text as plain text to whatever app handles ACTION_SEND, without a chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(shareIntent);

    }

    public static void openYoutube(Context context, String videoId) {

        // The vnd.youtube URI targets an installed YouTube app; the web watch URL is used only if
        // starting that fails with ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
