/*
 * Exercises QiniuUploader against the upload endpoint of AppHost's server, with a server-issued
 * upload token stored in the sp_token_qiniu preference before each test. Each test builds
 * LocalMedia whose path fields point to temp files of distinct text, then starts a chain with
 * uploadNext or uploadNextCompressed. It runs the looper until the callback records either the
 * list of keys or a failure. The server's files map, keyed by upload key, shows which file each
 * key received.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.AppHost;
import app.util.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which file of a picked image is uploaded, under which key, and when the uploads stop. */
@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {

    AppHost host;
    /**
     * Only onUploadComplete sets it, so null means the chain has not completed.
     */
    List<String> done;
    boolean failed;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // The token is made for petbk, which then appears as the middle segment of every uploaded
        // key.
        AppUtils.putPreference("sp_token_qiniu", host.server.uploadToken("petbk"));
    }

    @After
    public void stop() {
        host.stop();
    }

    static String file(String content) throws Exception {
        File f = File.createTempFile("media", ".png");
        // Each file's content is its own tag, so the uploaded bytes show which path of a
        // LocalMedia was chosen.
        Files.write(f.toPath(), content.getBytes());
        return f.getPath();
    }

    static LocalMedia media(String qPath, String cutPath, String compressPath, String path) {
        LocalMedia m = new LocalMedia();
        m.androidQToPath = qPath;
        m.cutPath = cutPath;
        m.compressPath = compressPath;
        m.path = path;
        return m;
    }

    QiniuUploader uploader() {
        QiniuUploader uploader = new QiniuUploader();
        uploader.callback = new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadComplete(String key, ArrayList<String> urls) {
                done = urls;
            }

            @Override
            public void onUploadFailed() {
                failed = true;
            }
        };
        return uploader;
    }

    @Test
    public void eachImageSendsItsAndroidQCopyThenItsCutThenItsPathUnderTheTypesFolder() throws Exception {
        List<LocalMedia> medias = Arrays.asList(media(file("q"), file("cut"), null, file("path")),
                media(null, file("cut2"), null, file("path2")), media(null, null, null, file("path3")));
        // The media are sent from index 0 with type 2. Their expected contents q, cut2 and path3
        // show the order androidQToPath, then cutPath, then path. Keys follow ugp/petbk/ plus 17
        // digits and .png.
        uploader().uploadNext(medias, 0, 2);
        assertTrue(host.runUntil(() -> done != null, 5000));
        assertEquals(3, done.size());
        String[] sent = new String[3];
        for (int i = 0; i < 3; i++) {
            assertTrue(done.get(i), done.get(i).matches("ugp/petbk/\\d{17}\\.png"));
            sent[i] = new String(host.server.files.get(done.get(i)));
        }
        assertArrayEquals(new String[]{"q", "cut2", "path3"}, sent);
    }

    @Test
    public void compressedUploadsPreferTheCompressedFileAndAvatarsTheirFolder() throws Exception {
        // With type 1 the compressed variant picks compressPath over cutPath and path, and the key
        // starts with avatar/.
        uploader().uploadNextCompressed(Arrays.asList(media(null, file("cut"), file("small"), file("path"))), 0, 1);
        assertTrue(host.runUntil(() -> done != null, 5000));
        assertTrue(done.get(0).startsWith("avatar/petbk/"));
        assertEquals("small", new String(host.server.files.get(done.get(0))));
    }

    @Test
    public void aRefusedUploadStopsTheRestAndReportsFailure() throws Exception {
        AppUtils.putPreference("sp_token_qiniu", "not-a-token");
        // With a token the server refuses, the first upload fails, no key is ever reported, and
        // nothing is stored.
        uploader().uploadNext(Arrays.asList(media(null, null, null, file("a")), media(null, null, null, file("b"))), 0, 3);
        assertTrue(host.runUntil(() -> failed, 5000));
        assertEquals(null, done);
        assertTrue(host.server.files.isEmpty());
    }
}
