package app.util2;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppUtils
{
  public static RequestBody toJsonBody(Object obj) {
    MediaType jsonType = MediaType.parse("application/json;charset=UTF-8");
    return RequestBody.create(jsonType, new Gson().toJson(obj));
  }
  
  public static final boolean isLocationEnabled() {
    // Location counts as enabled when either the GPS or the network provider is on.
    LocationManager lm = (LocationManager) MyApplication.appContext.getSystemService(Context.LOCATION_SERVICE);
    boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    return gpsEnabled || networkEnabled;
  }


  public static void setPopupLayoutInScreen(PopupWindow popupWindow, boolean enabled)
  {
    try
    {
      // Reflection on PopupWindow's private field; if the platform class lacks it or denies
      // access, the stack trace is printed and the window is left unchanged.
      Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
      field.setAccessible(true);
      field.set(popupWindow, Boolean.valueOf(enabled));
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
  /**
   * 格式化数字如:20000->2.0万
   */
  public static String formatCount(String count){
    // Throws NumberFormatException for null or non-numeric text; values under 10000 come back as
    // given, so "9999" stays "9999" while "25600" becomes 2.56 and is printed as "2.6万".
    int value = Integer.parseInt(count);
    if (value < 10000){
      return count;
    }
    DecimalFormat df = new DecimalFormat("0.0");
    float num = value / 10000f;
    return df.format(num) + "万";                     
      }

  public static String getQueryParam(String url, String param)
  {
    String result = null;
    // An empty url gives null. Otherwise the part after the first '?' is split on '&', and the
    // first pair starting with "param=" wins. Example: ("a?id=7&name=x", "name") gives "x", and a
    // missing name gives null.
    if (url.length() > 0) {
      int index = url.indexOf("?");
      if (index >= 0) {
        url = url.substring(index + 1);
      }
      String[] arrParams = url.split("&");
      String prefix = param + "=";
      for (String p : arrParams) {
        // Requiring the prefix at position 0 keeps "pid=3" from matching a search for "id"; the
        // value is returned without URL decoding.
        if (p.indexOf(prefix) == 0) {
          result = p.substring(prefix.length());
          break;
        }
      }
    }
    return result;
  }

  public static void hideKeyboard(View element)
  {
    InputMethodManager imm = (InputMethodManager) element.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null) {
      imm.hideSoftInputFromWindow(element.getWindowToken(), 0);
    }
  }

  public static AMapLocationClient createLocationClient(Context context) {
    AMapLocationClient locationClient = new AMapLocationClient(context);

    AMapLocationClientOption clientOption = new AMapLocationClientOption();

    // Set up for one fresh high-accuracy fix with an address, a 20 s HTTP timeout and no cached
    // result; the caller still has to start the client and handle its result.
    clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

    clientOption.setOnceLocation(true);

    clientOption.setOnceLocationLatest(true);

    clientOption.setNeedAddress(true);

    clientOption.setHttpTimeOut(20000L);

    clientOption.setLocationCacheEnable(false);

    locationClient.setLocationOption(clientOption);

    return locationClient;
  }

  public static boolean isTargetType(String type) {
    // True only for exactly "2" or "99"; null or empty text is false.
    return (!TextUtils.isEmpty(type)) && (type.equals("2") || type.equals("99"));
  }

  /**
   * The path is appended to the configured media host with no separator added, so any slash
   * between them must already be in one of the two strings.
   */
  public static String buildPictureUrl(String path) {
    // the media host is a setting: the replacement server serves the uploaded files here
    return new StringBuffer(MyApplication.appContext.getString(R.string.mediaUrl)).append(path).toString();
  }

  /**
   * Example: ("u", 200, 100) gives "u?imageView2/1/w/200/h/100"; fitImageUrl builds the same
   * string with mode 0 instead of 1.
   */
  public static String thumbnailUrl(String url, int w, int h)
  {
    StringBuilder prefix = new StringBuilder(url);
    prefix.append("?imageView2/1/w/").append(w).append("/h/").append(h);
    return prefix.toString();
  }

  public static String fitImageUrl(String url, int w, int h) {
    StringBuilder prefix = new StringBuilder(url);
    prefix.append("?imageView2/0/w/").append(w).append("/h/").append(h);
    return prefix.toString();
  }

  public static void showKeyboard(View v)
  {
    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null) {
      // The keyboard is only shown for a focused view, so focus is requested before asking for it.
      v.requestFocus();
      imm.showSoftInput(v, 0);
    }
  }

  public static void openLink(Context context, String url, String title)
  {
    Intent i = null;
    if (url.contains("petdict://")) {
      if (url.contains("petdict://home")) {
        i = new Intent(context, MainActivity.class);
      } else if (url.contains("petdict://wiki")) {
        String wikiId = getQueryParam(url, "id");
        String wikiTitle = getQueryParam(url, "name");
        // Wiki links pass the id and name as extras instead of a url.
        i = new Intent(context, WebActivity.class).putExtra("id", wikiId).putExtra("title", wikiTitle);
      }
      else if (url.contains("petdict://blog?id")) {
        String id = getQueryParam(url, "id");
        i = new Intent(context, BlogDetailActivity.class).putExtra("id", id);
      }
      else if (url.contains("petdict://article?id")) {
        String id = getQueryParam(url, "id");
        i = new Intent(context, BlogWebDetailActivity.class).putExtra("id", id);
      }
      else if (url.contains("petdict://blog-list?tag")) {
        String tag = getQueryParam(url, "tag");
        i = new Intent(context, TopicTypeActivity.class).putExtra("type", tag);
      }

    }
    else
    {
      i = new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title);
    }

    // Starting an activity from a non-activity context may need FLAG_ACTIVITY_NEW_TASK, which is
    // not set here.
    if (i != null)
      context.startActivity(i);
  }
}
