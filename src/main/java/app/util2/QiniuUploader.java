/*
 * Uploads a list of local media files one at a time through a shared Qiniu UploadManager. Each
 * upload's completion handler starts the next one, so only one file is in flight per chain. index
 * and uploadedUrls carry the progress between these calls. callback hears either completion with
 * all stored keys or the first failure, which ends the chain. The two entry points differ only in
 * whether the cropped or the compressed copy comes second in the choice of file.
 */
package app.util2;

import android.text.TextUtils;

import app.util.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class QiniuUploader
{
  /**
   * Position of the file now being uploaded; both methods overwrite it with start on each call.
   */
  public int index;
  /**
   * Holds object keys, not full URLs, in upload order; nothing here clears it, so an instance
   * reused for another list still holds the earlier keys.
   */
  public ArrayList<String> uploadedUrls = new ArrayList<>();
  public UploadCallback callback;

  /**
   * Built once when the class loads, from resource values, so the application context must already
   * exist; connections time out after 10 s and responses after 60 s against one fixed upload host.
   */
  public static Configuration qiniuConfig = new Configuration.Builder()
                                                             .connectTimeout(10)
                                                             .useHttps(MyApplication.appContext.getResources().getBoolean(R.bool.uploadHttps))
                                                             .responseTimeout(60)
                                                             .zone(new FixedZone(new String[]{MyApplication.appContext.getString(R.string.uploadHost)}))
                                                             .build();
  public static UploadManager uploadManager = new UploadManager(qiniuConfig, 3);

  public void uploadNext(final List<LocalMedia> medias, int start, final int type) {

    String folder = null;
    // Type picks the key folder: 1 avatar, 2 images, 3 video, anything else goes to the other
    // folder.
    switch (type){
      case 1: folder = "avatar/petbk/"; // 头像
        break;
      case 2: folder = "ugp/petbk/";  // 图片
        break;
      case 3: folder = "video/petbk/"; // 视频
        break;
      default: folder = "other/petbk/";
        break;
    }
    this.index = start;
    // Reaching the end reports success with a null key; an empty list completes at once with an
    // empty list, and a start past the end throws from medias.get.
    if (start == medias.size()){
      if (this.callback != null) {
        callback.onUploadComplete(null, uploadedUrls);
      }
    }else{
      final LocalMedia media = medias.get(start);
      Date date = new Date();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
      // The key is folder, a 14-digit local timestamp, a random number from 100 to 999, then
      // ".png" for every type. Two files in the same second share a key only if the random numbers
      // match.
      int i = (int) (Math.random() * 900.0D) + 100;
      final String key = folder + dateFormat.format(date) + i + ".png";
      String androidQToPath = media.getAndroidQToPath();
      String cutPath = media.getCutPath();
      String path = media.getPath();

      String uploadPath = "";
      // The Android Q copy is preferred, then the cropped file, then the original path.
      if(!TextUtils.isEmpty(androidQToPath)){ //AndroidQ版本10
        uploadPath = androidQToPath;
      }else if(!TextUtils.isEmpty(cutPath)) { //当设置是裁剪的时候开启
        uploadPath = cutPath;
      }else{
        uploadPath = path;
      }

      // The upload token is read from preferences; if none was stored an empty token is sent.
      String token = (String)AppUtils.getPreference("sp_token_qiniu", "");
    // 上传数据
      uploadManager.put(uploadPath, key, token, new UpCompletionHandler() {
        public void complete(String k, ResponseInfo info, JSONObject response) {
          // A success records the key and recurses with the next index; a failure stops the chain
          // without retrying, leaving later files not uploaded.
          if (info.isOK()) {
            uploadedUrls.add(key);
            index = index + 1;
            uploadNext(medias, index, type);
          } else {
            if (callback != null) {
              callback.onUploadFailed();
            }
          }
        }
      }, null);
    }
  }

  /**
   * 压缩过后上传
   */
  public void uploadNextCompressed(final List<LocalMedia> medias, int start, final int type) {
    String folder = null;
    switch (type){
      case 1: folder = "avatar/petbk/"; // 头像
        break;
      case 2: folder = "ugp/petbk/";  // 图片
        break;
      case 3: folder = "video/petbk/"; // 视频
        break;
      default: folder = "other/petbk/";
        break;
    }
    this.index = start;
    // Same end condition as uploadNext: an empty list or the last finished file reports completion
    // with a null key.
    if (start == medias.size()){
      if (this.callback != null) {
        callback.onUploadComplete(null, uploadedUrls);
      }
    }else{
      final LocalMedia media = medias.get(start);
      Date date = new Date();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
      int i = (int) (Math.random() * 900.0D) + 100;
      final String key = folder + dateFormat.format(date) + i + ".png";
      String androidQToPath = media.getAndroidQToPath();
      String compressPath = media.getCompressPath(); // 压缩过的图片
      String path = media.getPath();

      String uploadPath = "";

      // Here the Android Q copy is preferred, then the compressed file, then the original path.
      if(!TextUtils.isEmpty(androidQToPath)){ //AndroidQ版本10
        uploadPath = androidQToPath;
      }else if(!TextUtils.isEmpty(compressPath)) {
        uploadPath = compressPath;
      }else{
        uploadPath = path;
      }

      String token = (String)AppUtils.getPreference("sp_token_qiniu", "");
      // 上传数据
      uploadManager.put(uploadPath, key, token, new UpCompletionHandler() {
        public void complete(String k, ResponseInfo info, JSONObject response) {
          // Success continues through this method, so the whole chain keeps preferring compressed
          // files.
          if (info.isOK()) {
            uploadedUrls.add(key);
            index = index + 1;
            uploadNextCompressed(medias, index, type);
          } else {
            if (callback != null) {
              callback.onUploadFailed();
            }
          }
        }
      }, null);
    }
  }

  /**
   * Receives the result of a whole chain; the key argument is always null from this class.
   */
  public interface UploadCallback {
    void onUploadComplete(String key, ArrayList<String> urls);

    void onUploadFailed();
  }
}
