/*
 * Static helpers for an Android app: size, date and relative-time formatting, theme and attribute
 * lookups, status-bar and tab styling, permission checks, and small animation and colour
 * calculations. It also holds thin pass-throughs to the file-download, image-loading, share and
 * picture-selector libraries. The class keeps no state of its own. The preference, network, toast,
 * share and image helpers reach the application context through MyApplication.appContext, and the
 * preference helpers share one private file, "sp_data", so a value written by putPreference is
 * read back by getPreference or isLoggedIn. Theme helpers go through resolveThemeAttr, the UTC
 * calendar helpers build on copyUtcCalendar, and each date helper creates its own SimpleDateFormat
 * per call.
 */
package app.util;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util2.TabTextStyler;
import app.util2.engine.GlideEngine;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Styles tab i, the selected one, with bold text and a black initial colour, then registers a
     * TabTextStyler built from the selected and unselected text sizes.
     */
    public static void styleTab(Context context, TabLayout tabLayout, int i, int selectedTextSize, int unselectedTextSize) {
        // getTabAt returns null for an index outside the tab count, and the next dereference then
        // throws NullPointerException.
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        // The layout is set only once per tab, so repeated calls reuse whatever custom view the tab
        // already holds.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_tab_text_r);
        }
        // The custom view must contain a TextView with id android.R.id.text1, because that is
        // where the size, bold and colour below are applied.
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);

        // The one-argument setTextSize reads the value as sp.
        tabTextView.setTextSize(selectedTextSize);
        tabTextView.getPaint().setFakeBoldText(true);
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        TabTextStyler tabTextStyle = new TabTextStyler(selectedTextSize, context, unselectedTextSize);
        // The listener list skips one already held by equals(), so a fresh TabTextStyler matches an
        // earlier one only if that class compares by value.
        tabLayout.addOnTabSelectedListener(tabTextStyle);
    }

    public static String getCacheSizeText(Context context) throws Exception {
        // The internal cache is always counted, but the external one only while storage is
        // mounted. If getExternalCacheDir returns null, getFolderSize catches the resulting
        // exception and adds 0.
        long size = getFolderSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Each step divides by 1024 and stops at the first unit in which the value is under 1024,
        // rounded half-up to two places. Example: 1,572,864 bytes is 1536 KB and then 1.5 MB, so
        // the result is "1.50MB". Anything under 1024 bytes gives "0K".
        double kbSize = size / 1024d;
        if (kbSize < 1) {
            return "0K";
        }
        double mSize = kbSize / 1024d;
        if (mSize < 1) {
            // Going through Double.toString makes BigDecimal round the decimal the double prints
            // as, not its exact binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kbSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gSize = mSize / 1024d;
        if (gSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tSize = gSize / 1024d;
        if (tSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            BigDecimal bigDecimal = new BigDecimal(tSize);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    /**
     * dateStyle and timeStyle take the DateFormat style constants FULL (0), LONG (1), MEDIUM (2)
     * and SHORT (3), and any other value throws. Patterns are fixed to Locale.US, so the output
     * does not follow the device language. Example: (2, 3) gives "MMM d, yyyy h:mm a".
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        String timePattern;
        switch(dateStyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        switch(timeStyle) {
            // FULL and LONG share one pattern, so both append the time-zone name.
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        String dateTimePattern = datePattern + " " + timePattern;
        return new SimpleDateFormat(dateTimePattern, Locale.US);
    }

    /**
     * This and the next two methods pass their arguments unchanged to FileDownloadHelper and
     * return its boolean without checks of their own.
     */
    public static boolean resumeDownloadTask(int fileDownloadId, long totalBytes, String targetFilePath, String downloadUrl, IThreadPoolMonitor fileDownloader) {
        return FileDownloadHelper.inspectAndInflowConflictPath(fileDownloadId, totalBytes, targetFilePath,
                downloadUrl, fileDownloader);
    }

    public static boolean enqueueLocalFile(int fileDownloadId, final String pathname, boolean isDownloading, boolean isBigFile) {
        return FileDownloadHelper.inspectAndInflowDownloaded(fileDownloadId, pathname, isDownloading, isBigFile);
    }

    public static boolean restartTask(int fileDownloadId, FileDownloadModel result, IThreadPoolMonitor fileDownloader, boolean isLargeFile) {
        return FileDownloadHelper.inspectAndInflowDownloading(fileDownloadId, result, fileDownloader, isLargeFile);
    }

    public static boolean checkNetworkAvailable() {
        // Uses the application context held by MyApplication, not AppUtils.appContext.
        Context context = MyApplication.appContext;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network counts only if it is connected and its state is CONNECTED. No active
            // network, a missing ConnectivityManager, or any other state falls through to the
            // toast.
            if (networkInfo != null && networkInfo.isConnected()
                    && (networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            }
        }
        // Every false result also shows this toast, so callers need not show their own.
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean isLoggedIn() {
        // Reads the same "sp_data" file that putPreference writes, so putPreference("sp_is_login",
        // true) makes this return true. A missing key gives false.
        return MyApplication.appContext.getSharedPreferences("sp_data", Context.MODE_PRIVATE).getBoolean("sp_is_login", false);
    }

    public static int blendColorAlpha(int backgroundColor, int foregroundColor, float alpha) {
        // The foreground's own alpha is scaled by alpha (0..1), and the result is composited over
        // the background. Example: opaque black over opaque white at 0.5 gives alpha round(127.5)
        // = 128, and compositing yields 0xFF7F7F7F, a mid grey.
        int blendedColorAlpha = Math.round(Color.alpha(foregroundColor) * alpha);
        int blendedColor = ColorUtils.setAlphaComponent(foregroundColor, blendedColorAlpha);
        return ColorUtils.compositeColors(blendedColor, backgroundColor);
    }

    public static void putPreference(String key, Object value) {
        // Writes to the same "sp_data" file that getPreference and isLoggedIn read.
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sp_data", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            String stringValue = (String) value;
            editor.putString(key, stringValue);
        } else if (value instanceof Integer) {
            int intValue = (Integer) value;
            editor.putInt(key, intValue);
        } else if (value instanceof Boolean) {
            boolean booleanValue = (Boolean) value;
            editor.putBoolean(key, booleanValue);
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            editor.putFloat(key, floatValue);
        } else if (value instanceof Long) {
            long longValue = (Long) value;
            editor.putLong(key, longValue);
        } else {
            // Any other type, such as Double, is stored as its toString text and must be read back
            // with a String default. A null value throws NullPointerException here.
            String string = value.toString();
            editor.putString(key, string);
        }
        // commit writes synchronously, so the value is on disk when this method returns.
        editor.commit();
    }

    public static void setViewCornerRadius(View view, float cornerRadius) {
        // Only a MaterialShapeDrawable background takes the value, and only a change redraws it.
        MaterialShapeUtils.setElevation(view, cornerRadius);
    }

    public static CornerTreatment createShapeDelegate(int shapeType) {
        // Only 1 selects cut corners; 0 and every other value give rounded corners.
        switch(shapeType) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    public static void updateShadowElevation(View view, MaterialShapeDrawable drawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, drawable);
    }

    public static void showShareDialog(String platform, String imageUrl, String title, String titleLink, String shareLink, String description) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        oks.setImageUrl(imageUrl);
        oks.setTitle(title);

        // titleLink and shareLink are set only when non-empty, with null counting as empty, while
        // imageUrl, title and description are passed as given.
        if (!TextUtils.isEmpty(titleLink)) {
            oks.setTitleUrl(titleLink);
        }
        if (!TextUtils.isEmpty(shareLink)) {
            oks.setUrl(shareLink);
        }
        oks.setText(description);
        // The share UI is shown with the application context rather than an Activity.
        oks.show(MyApplication.appContext);
        oks.setCallback(null);
    }

    public static void loadImage(final String url, final ImageView target) {
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle and is not cancelled when a screen closes. Placeholder and error use the same
        // resource id.
        Glide.with(MyApplication.appContext)
                .load(url)
                .placeholder(2131099700).error(2131099700)
                .into(target);
    }

    public static String formatDateString(String dateTime, String pattern) {
        // Input must match "yyyy-MM-dd HH:mm:ss" in the default time zone. On a parse failure the
        // stack trace is printed and parsedDate stays null, which is then handed to formatDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate(parsedDate, pattern);
    }

    public static Object getPreference(String key, Object defaultValue) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
        // value stays null when defaultValue is null or of any type other than the five handled,
        // so such calls return null. Reading a key stored with a different type than the default's
        // makes SharedPreferences throw ClassCastException.
        Object value = null;
        if (defaultValue instanceof String) {
            String stringDefault = (String) defaultValue;
            value = sharedPreferences.getString(key, stringDefault);
        } else if (defaultValue instanceof Integer) {
            int intDefault = (Integer) defaultValue;
            value = sharedPreferences.getInt(key, intDefault);
        } else if (defaultValue instanceof Boolean) {
            boolean booleanDefault = (Boolean) defaultValue;
            value = sharedPreferences.getBoolean(key, booleanDefault);
        } else if (defaultValue instanceof Float) {
            float floatDefault = (Float) defaultValue;
            value = sharedPreferences.getFloat(key, floatDefault);
        } else if (defaultValue instanceof Long) {
            long longDefault = (Long) defaultValue;
            value = sharedPreferences.getLong(key, longDefault);
        }

        return value;
    }

    public static void showToast(CharSequence message) {
        // Uses the application context, so no Activity is needed, but the caller must be on a
        // thread with a Looper.
        Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static int resolveViewColor(View view, int attrResId) {
        Context context = view.getContext();
        // The canonical class name only labels the error message thrown by getThemeColorOrThrow
        // when the theme lacks attrResId.
        String viewClassName = view.getClass().getCanonicalName();
        return getThemeColorOrThrow(context, attrResId, viewClassName);
    }

    public static ColorStateList getThemeColorStateList(Context context, TintTypedArray themedArray, int index) {
        // A non-zero resource id is resolved through AppCompatResources first. Inline colour values,
        // which have id 0, fall back to themedArray.getColorStateList.
        if (themedArray.hasValue(index)) {
            int resId = themedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList themeColorStateList = AppCompatResources.getColorStateList(context, resId);
                if (themeColorStateList != null) {
                    return themeColorStateList;
                }
            }
        }
        return themedArray.getColorStateList(index);
    }

    public static String formatTimeAgo(String releaseTime) {
        long timeDiffMillis = 0L;
        // Both times are parsed with this format in the default time zone. Formatting now and
        // parsing it back drops milliseconds, so the difference is in whole seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date nowDate = sdf.parse(sdf.format(new Date()));
            Date releaseDate = sdf.parse(releaseTime);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(nowDate);
            Calendar releaseCalendar = Calendar.getInstance();
            releaseCalendar.setTime(releaseDate);
            timeDiffMillis = nowCalendar.getTimeInMillis() - releaseCalendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 4L*6*60*60*1000 is 86,400,000 ms, one day, and hours and minutes come from what remains
        // after whole days. Example: 5,400,000 ms (90 minutes) gives days 0, hours 1 and minutes
        // 30, so the release time is shown as HH:mm.
        long days = timeDiffMillis / (4L*6*60*60*1000);
        long remainingHours = timeDiffMillis - (days * (4L*6*60*60*1000));
        long hours = remainingHours / (60*60*1000);
        long minutes = (remainingHours - (hours * (60*60*1000))) / (60*1000);
        String timeAgoText = "";
        // Under an hour, more than one minute gives "<minutes>分钟前" (150 s gives 2), while up to
        // 119 s minutes is at most 1 and the text is "刚刚". Under a day the result is "HH:mm",
        // under 365 days "MM-dd", and older "yyyy-MM-dd". A zero or negative difference, whether
        // from a future time or a parse failure, also gives "刚刚".
        if (timeDiffMillis > 0) {
            if (days < 1) {
                if (hours < 1) {
                    if (minutes > 1) {
                        timeAgoText = minutes + "分钟前";
                    } else {
                        timeAgoText = "刚刚";
                    }
                } else {
                    // formatDateString parses releaseTime again, which succeeds because it already
                    // parsed above.
                    timeAgoText = formatDateString(releaseTime, "HH:mm");
                }
            } else if (days < 365) {
                timeAgoText = formatDateString(releaseTime, "MM-dd");
            } else {
                timeAgoText = formatDateString(releaseTime, "yyyy-MM-dd");
            }
        } else {
            timeAgoText = "刚刚";
        }

        return timeAgoText;
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Calendar getTodayCalendar() {
        // The date comes from the current instant read in UTC, so the result is midnight UTC of
        // the UTC day, which near midnight can differ from the local day.
        return toDateOnlyCalendar(Calendar.getInstance());
    }

    public static Calendar getUtcCalendar() {
        // A cleared calendar holds the epoch (time 0), not the current time.
        return copyUtcCalendar(null);
    }

    public static Calendar copyUtcCalendar(Calendar original) {
        // Only the instant is copied, not the original's time zone or settings, so field reads on
        // the result are in UTC.
        Calendar utcCalendar = Calendar.getInstance(getUtcTimeZone());
        if (original == null) {
            utcCalendar.clear();
        } else {
            utcCalendar.setTimeInMillis(original.getTimeInMillis());
        }
        return utcCalendar;
    }

    /*
     * Converts an ISO-8601 UTC timestamp to "yyyy-MM-dd HH:mm:ss" in the default time zone; "" if it can't be parsed
     */
    public static String formatUtcTime(String utcTime) {
        String pattern;
        // The pattern is chosen by length: 20 characters means no fraction, 21 a bare dot, 22 one
        // fraction digit and 23 two. Every other length, shorter or longer, tries three digits.
        // Parsing is done in UTC and the output uses the default time zone, and any mismatch
        // returns "".
        switch (utcTime.length()) {
            case 20:
                pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                break;
            case 21:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.'Z'";
                break;
            case 22:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.S'Z'";
                break;
            case 23:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SS'Z'";
                break;
            default:
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(utcTime);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean canInstallPackages(Context context) {
        // Below Android O there is no per-app install permission to query, so true is returned.
        if (isOreoOrLater()) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    public static boolean canDrawOverlays(Context context) {
        // Below Android M the overlay permission is granted at install, so true is returned.
        if (isMarshmallowOrLater()) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
    public static boolean isPositive(int i) {
        return i > 0;
    }

    public static boolean isNegative(int i) {
        return i < 0;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOreoOrLater() {return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;}

    public static float lerp(float a, float b, float t) {
        // t is not clamped: 0 gives a, 1 gives b, and values outside 0..1 extrapolate. With a = 0,
        // b = 8 and t = 0.25 the result is 2.
        return ((1 - t) * a) + (t * b);
    }

    public static ThreadPoolExecutor createThreadPool(int parallelNum, String name) {
        // Each call gets its own unbounded queue.
        return createThreadPoolWithQueue(parallelNum, new LinkedBlockingQueue<Runnable>(),
                name);
    }

    public static ThreadPoolExecutor createThreadPoolWithQueue(int parallelNum,
                                                               LinkedBlockingQueue<Runnable> queue,
                                                               String name) {
        // Core and max are equal and the queue is unbounded, so at most parallelNum threads run.
        // Extra work waits in the queue; even core threads exit after 15 idle seconds.
        return FileDownloadExecutors.newDefaultThreadPool(parallelNum, queue, name);
    }

    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultMode) {
        // Codes not listed, including ones for other PorterDuff modes, return defaultMode, which
        // may be null.
        switch (mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> items) {
        // The set's length is the latest end time among the items. Example: delay 100 with
        // duration 300, and delay 0 with duration 250, give 400. An empty list gives 0.
        long playTime = 0L;
        int len = items.size();

        for (int i = 0; i < len; ++i) {
            Animator anim = items.get(i);
            playTime = Math.max(playTime, anim.getStartDelay() + anim.getDuration());
        }

        // empty animator that stretches the set to the longest child
        ValueAnimator durationAnimator = ValueAnimator.ofInt(0, 0);
        durationAnimator.setDuration(playTime);
        // The caller's list is changed by inserting at index 0, so it must be mutable, since a
        // fixed-size list such as Arrays.asList throws UnsupportedOperationException. Calling
        // twice on the same list adds a second filler.
        items.add(0, durationAnimator);
        set.playTogether(items);
    }

    public static void openGalleryPicker(Activity activity, int requestCode, int aspectRatioX, int aspectRatioY) {
        // Opens an image-only picker for one item that returns right after selection. The image is
        // cropped at aspectRatioX:aspectRatioY with a draggable frame and compressed, and the
        // result reaches the activity's onActivityResult under requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(false)// 是否使用微信图片选择器样式
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 选择相册页面的方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(1)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(null)// 是否传入已选图片
                .cutOutQuality(80)// 裁剪输出质量
                .minimumCompressSize(100)// 最小压缩大小
                .forResult(requestCode);//结果回调onActivityResult requestCode
    }
    public static void checkArgument(boolean expression) {
        // Throws without a message, so the stack trace is the only clue to which check failed.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static TypedValue resolveThemeAttr(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs true follows attribute references to the final value, and null means the
        // theme does not define attrRes.
        boolean exists = theme.resolveAttribute(attrRes, typedValue, true);
        if (exists)
            return typedValue;
        else
            return null;
    }

    public static boolean isPermissionPermanentlyDenied(Activity activity, String permissionName) {
        // Install and overlay permissions are granted on settings screens rather than in the
        // dialog, so they never count as permanently denied here. The two phone permissions, added
        // in Android O, report false on older versions.
        if (permissionName.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                || permissionName.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            return false;
        } else if ((permissionName.equals(Manifest.permission.ANSWER_PHONE_CALLS)
                || permissionName.equals(Manifest.permission.READ_PHONE_NUMBERS))
                && !isOreoOrLater()) {
            return false;
        } else {
            // Below M permissions are granted at install, so the result is false.
            // shouldShowRequestPermissionRationale is also false before the first request, so a
            // permission never asked for reports true as well.
            return isMarshmallowOrLater() && activity.checkSelfPermission(permissionName)
                    == PackageManager.PERMISSION_DENIED &&
                    !activity.shouldShowRequestPermissionRationale(permissionName);
        }
    }

    public static boolean resolveBooleanAttr(Context context, int resId, boolean defaultValue) {
        TypedValue themedDefault = resolveThemeAttr(context, resId);
        // Only a boolean-typed value overrides defaultValue. A missing attribute or one of another
        // type leaves it unchanged.
        if (themedDefault != null && (themedDefault.type == TypedValue.TYPE_INT_BOOLEAN)) {
            defaultValue = themedDefault.data != 0;
        }
        return defaultValue;
    }

    public static String getZodiacSign(int timestamp) {
        // The seconds timestamp is formatted as month and day in the default time zone and read as
        // a number, so "0305" becomes 305, which falls in 220..320. Days 1222 to 1231 and 101 to
        // 120 match no range and reach the final else.
        int date_idx = Integer.parseInt(formatTimestamp(timestamp, "MMdd"));

        if (date_idx >= 121 && date_idx <= 219) {
            return "水瓶座";
        } else if (date_idx >= 220 && date_idx <= 320) {
            return "双鱼座";
        } else if (date_idx >= 321 && date_idx <= 420) {
            return "白羊座";
        } else if (date_idx >= 421 && date_idx <= 521) {
            return "金牛座";
        } else if (date_idx >= 522 && date_idx <= 621) {
            return "双子座";
        } else if (date_idx >= 622 && date_idx <= 722) {
            return "巨蟹座";
        } else if (date_idx >= 723 && date_idx <= 823) {
            return "狮子座";
        } else if (date_idx >= 824 && date_idx <= 923) {
            return "处女座";
        } else if (date_idx >= 924 && date_idx <= 1023) {
            return "天秤座";
        } else if (date_idx >= 1024 && date_idx <= 1122) {
            return "天蝎座";
        } else if (date_idx >= 1123 && date_idx <= 1221) {
            return "射手座";
        } else {
            return "摩羯座";
        }
    }

    public static int getThemeColorOrThrow(Context context, int theAttr, String caller) {
        TypedValue returnValue = resolveThemeAttr(context, theAttr);
        if (returnValue != null) {
            // data is returned whatever the value's type, so a non-colour attribute yields its raw
            // data rather than an error.
            return returnValue.data;
        }
        // getResourceName puts the attribute's full name in the message, but it throws
        // Resources.NotFoundException instead if theAttr is not a valid id.
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in "
                                + "your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        caller, context.getResources().getResourceName(theAttr)));
    }

    public static Animator createRevealAnimator(CircularRevealWidget revealView, float centerX, float centerY, float endRadius) {
        return CircularRevealCompat.createCircularReveal(revealView, centerX, centerY, endRadius);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setTransparentStatusBar(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set, so this clears the light-status-bar
        // flag set by setDarkStatusBar or setLightStatusBar, and the last of the three calls wins.
        // LAYOUT_FULLSCREEN lets content draw under the transparent bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /*
     * Parses dateTime with dateTimeFormat and returns the epoch seconds, or "" if parsing fails
     */
    public static String toTimestamp(String dateTime, String dateTimeFormat) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat);
            // Parsing uses the default time zone, and the milliseconds are divided by 1000 with
            // truncation, so 1,500 ms gives "1". Any exception, including a null input or an
            // invalid pattern, yields "".
            long epoch = simpleDateFormat.parse(dateTime).getTime();
            return String.valueOf(epoch / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("ObsoleteSdkInt")
    /**
     * Dark status bar icons on a white bar, with the content below the bar.
     */
    public static void setDarkStatusBar(Activity activity) {
        // Because this replaces the whole flag set, it undoes the LAYOUT_FULLSCREEN flag left by
        // setTransparentStatusBar or setLightStatusBar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    public static void setLightStatusBar(Activity activity) {
        // Both flags together give dark icons over a transparent bar with content drawn beneath
        // it.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static String formatDate(Date date, String pattern) {
        // Uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static boolean deleteRecursively(File directory) {
        // Children are deleted depth-first because File.delete fails on a non-empty directory. The
        // first failing child stops the walk and returns false, leaving later entries and the
        // directory itself in place. A plain file skips the loop and is deleted directly.
        if (directory != null && directory.isDirectory()) {
            for (String child : directory.list()) {
                if (!deleteRecursively(new File(directory, child)))
                    return false;
            }
        }
        return directory.delete();
    }

    public static float distance(float x, float y, float otherX, float otherY) {
        return (float) Math.hypot(otherX - x, otherY - y);
    }

    public static Date timestampToDate(int timestamp) {
        // The long 1000L widens before multiplying. With an int 1000, a value such as
        // 2,000,000,000 would overflow first.
        long mill = timestamp * 1000L;
        return new Date(mill);
    }

    public static int dpToPx(Context ctx, float dp) {
        // The cast truncates toward zero: 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics());
    }

    /*
     * Formats a timestamp in seconds with the given pattern
     */
    public static String formatTimestamp(int time, String pattern) {
        // Casting to long before multiplying keeps large second counts from overflowing, and the
        // pattern is applied in the default locale and time zone.
        Date date = new Date((long) time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static float dimenResToPx(Context context, int dp) {
        // Same dp conversion as dpToPx, but the float is returned unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static String getAgeText(Date birthDay) {
        Calendar currentCal = Calendar.getInstance();
        // A birthDay after now throws, while a birthDay equal to now passes.
        if (currentCal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = currentCal.get(Calendar.YEAR);
        int monNow = currentCal.get(Calendar.MONTH);
        int dayNow = currentCal.get(Calendar.DAY_OF_MONTH);
        currentCal.setTime(birthDay);

        int yearBirth = currentCal.get(Calendar.YEAR);
        int monBirth = currentCal.get(Calendar.MONTH);
        int dayBirth = currentCal.get(Calendar.DAY_OF_MONTH);

        // Only years and months are compared, and days only when the months match.
        int yearMinus = yearNow - yearBirth;
        int monMinus = monNow - monBirth;


        int age;//周岁
        int ageMon;//相差月份
        // In the same calendar year the result is the month gap, such as "3个月", regardless of
        // days.
        if (yearMinus == 0) { //同年
            ageMon = monMinus;
            return ageMon + "个月";
        } else if (yearMinus == 1) {//相差一岁
            if (monMinus > 0) { //生日已过
                age = yearMinus;
                return age + "岁";
            } else if (monMinus < 0) { //生日未过
                // One calendar year apart with the birth month not yet reached, months are counted
                // across the year end. Example: birth month index 10 and current index 2 give 12 -
                // 10 + 2 = 4, so "4个月".
                ageMon = 12 - monBirth + monNow;
                return ageMon + "个月";
            } else { //同月
                int dayMinus = dayNow - dayBirth;
                if (dayMinus >= 0) { //同月且生日已过或刚过
                    age = yearMinus;
                    return age + "岁";
                } else {
                    ageMon = 11;//差不到一个月满一岁
                    return ageMon + "个月";
                }
            }
        } else {//相差一岁以上
            // Two or more calendar years apart, the result is the year gap, one less while the
            // birth month and day are still ahead. Example: a gap of 5 with the birth month ahead
            // gives "4岁".
            if (monMinus > 0) { //生日已过
                age = yearMinus;
                return age + "岁";
            } else if (monMinus < 0) { //生日未到
                age = yearMinus - 1;
                return age + "岁";
            } else { //同月
                int dayMinus = dayNow - dayBirth;
                if (dayMinus >= 0) { //同月且生日到了
                    age = yearMinus;
                    return age + "岁";
                } else { //同月且生日未到
                    age = yearMinus - 1;
                    return age + "岁";
                }
            }
        }
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        // A missing tint or a missing mode means no filter, returned as null.
        if (tint == null || tintMode == null) {
            return null;
        }
        // The colour is picked for the drawable's current state, and when no state spec matches, 0
        // (fully transparent) is used.
        return new PorterDuffColorFilter(
                tint.getColorForState(drawable.getState(), 0), tintMode);
    }

    public static int getThemeDataOrDefault(Context context, int attributeRes, int defaultVal) {
        // Unlike getThemeColorOrThrow, a missing attribute returns defaultVal instead of throwing.
        TypedValue a = resolveThemeAttr(context, attributeRes);
        if (a != null) {
            return a.data;
        }
        return defaultVal;
    }

    public static ColorStateList getStyledColorStateList(Context context, TypedArray typedArray,
                                                         int index) {
        // Same resolution order as getThemeColorStateList, but for a plain TypedArray.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static Calendar toDateOnlyCalendar(Calendar calendar) {
        // The calendar is read in UTC, and its year, month and day are set on a cleared UTC
        // calendar, so the time fields are zero, giving midnight UTC of that day.
        Calendar utc = copyUtcCalendar(calendar);
        Calendar dateOnly = getUtcCalendar();
        dateOnly.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return dateOnly;
    }

    public static Drawable getStyledDrawable(Context context, TypedArray typedArray,
                                             int index) {
        // A non-zero resource id goes through AppCompatResources so vector and themed drawables
        // resolve. Id 0 or a null result falls back to the TypedArray.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static ArrayList<String> filterUngrantedPermissions(Context context, List<String> expectedPermissions) {
        // Below M every permission is granted at install, so null is returned.
        if (isMarshmallowOrLater()) {
            // The list is created only at the first ungranted entry, so null is also returned when
            // all are granted or the input is empty. Callers must treat null as nothing missing.
            ArrayList<String> ungrantedPermissions = null;
            for (String permissionToCheck : expectedPermissions) {
                // The two special permissions use their own checks. On M and N canInstallPackages
                // returns true, so the install permission is never reported there.
                if (permissionToCheck.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                    if (canInstallPackages(context)) {
                        continue;
                    }
                    if (ungrantedPermissions == null)
                        ungrantedPermissions = new ArrayList<>();
                } else if (permissionToCheck.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    if (canDrawOverlays(context)) {
                        continue;
                    }
                    if (ungrantedPermissions == null)
                        ungrantedPermissions = new ArrayList<>();
                } else if ((permissionToCheck.equals(Manifest.permission.ANSWER_PHONE_CALLS)
                        || permissionToCheck.equals(Manifest.permission.READ_PHONE_NUMBERS))
                        && !isOreoOrLater()) {
                    // Phone permissions added in O are skipped on earlier versions rather than
                    // reported.
                    continue;
                } else {
                    // Any result other than PERMISSION_DENIED counts as granted.
                    if (context.checkSelfPermission(permissionToCheck) != PackageManager.PERMISSION_DENIED) {
                        continue;
                    }
                    if (ungrantedPermissions == null)
                        ungrantedPermissions = new ArrayList<>();
                }
                // Every path that reaches here has already created the list.
                ungrantedPermissions.add(permissionToCheck);
            }
            return ungrantedPermissions;
        } else {
            return null;
        }
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // If listFiles returns null, as for a plain file or an unreadable folder, or if file
            // itself is null, the exception is caught and the size summed so far (0 at the top
            // level) is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static List<String> getRequestedPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        List<String> requestedPermissions;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // An app requesting no permissions has a null requestedPermissions array, so
            // Arrays.asList throws and the catch returns null. The list returned otherwise is
            // fixed-size.
            requestedPermissions = Arrays.asList(packageInfo.requestedPermissions);

        } catch (Exception e) {
            requestedPermissions = null;
        }
        return requestedPermissions;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics come from the window manager's default display.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The platform "status_bar_height" dimension is looked up by name, and if the lookup
        // returns 0 the height is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
