/*
 * Checks ZkAdLoader and the AdView it builds from a template file under Robolectric. loader() sets
 * the title, action and description, and records each fail, show and ad listener callback as a
 * word in heard, so a test can assert the exact order of events. The template lists the keys whose
 * views are built, each view carrying its key as a tag, and text reads a view by that tag. The
 * second test feeds bad inputs and checks which ones return null and which fail method each calls.
 */
package com.ixtavio.mobad.touch;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wrapper_oaction.ZkViewSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZkAdViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Every listener of the loaders built in one test writes to this list. JUnit makes a new
     * instance per test, so it starts empty each time.
     */
    private final List<String> heard = new ArrayList<>();

    private ZkAdLoader loader() {
        ZkAdLoader loader = new ZkAdLoader();
        // The setters return the loader, so the calls chain. The description is set, but the
        // template used below has no KEY_AD_DESC line.
        loader.setTitle("Title").setAction("Open").setDesc("Desc")
                .setFailListener(new FailListener() {
                    public void onFail() { heard.add("renderFail"); }
                    public void onFail(String m) { heard.add("fail"); }
                })
                .setShowListener(new InteractionListener() {
                    public void onStart(int p, int d) { heard.add("start"); }
                    public void onProgress(int p) { heard.add("progress"); }
                    public void onPause(int p, int d) { heard.add("pause"); }
                    public void onComplete(int p, int d) { heard.add("complete"); }
                    public void onError(String m) { heard.add("error"); }
                })
                .setAdListener(new AdListener() {
                    public void onClick(View v, int[] c) { heard.add("click"); }
                    public void onButtonClick(View v, int[] c) { heard.add("button"); }
                    public void onAreaClick(View v, int[] c) { heard.add("area"); }
                    public void onExtraClick(View v, int[] c) { heard.add("extra"); }
                    public void onInteraction(View v, int[] c) { heard.add("interaction:" + (v != null)); }
                    public void onSecondaryInteraction(View v, int[] c) { heard.add("secondary"); }
                });
        return loader;
    }

    /**
     * Throws if no view carries the tag, since findViewWithTag then returns null.
     */
    private static String text(View root, ZkViewSDK.KEY key) {
        return ((TextView) root.findViewWithTag(key)).getText().toString();
    }

    @Test
    public void templateAdIsBuiltUpdatedAndItsEventsReachTheLoadersListeners() throws Exception {
        File template = tmp.newFile("tpl");
        // The template holds three key names, one per line. KEY_AD_DESC is absent, so no view is
        // built for it even though the loader has a description.
        Files.write(template.toPath(), "KEY_AD_TITLE\nKEY_AD_ACTION\nKEY_VIDEO_PROGRESS_STEP\n".getBytes());
        ZkAdLoader loader = loader();
        // progressStep is set before load, and the built progress-step view shows it as the text
        // 500.
        loader.progressStep = 500;
        AdView ad = loader.load(ctx, template.getPath());
        View root = ad.getView();
        assertEquals("500", text(root, ZkViewSDK.KEY.KEY_VIDEO_PROGRESS_STEP));
        assertEquals("Title", text(root, ZkViewSDK.KEY.KEY_AD_TITLE));
        assertEquals("Open", text(root, ZkViewSDK.KEY.KEY_AD_ACTION));
        assertNull(root.findViewWithTag(ZkViewSDK.KEY.KEY_AD_DESC));

        // The AdView setters change the existing views' text in place; root is not fetched again.
        ad.setTitle("New title");
        ad.setAction("Install");
        assertEquals("New title", text(root, ZkViewSDK.KEY.KEY_AD_TITLE));
        assertEquals("Install", text(root, ZkViewSDK.KEY.KEY_AD_ACTION));

        ad.play();
        ad.pause();
        root.performLongClick();
        // play and pause map to onStart and onPause. The long click reaches onInteraction with a
        // non-null view, and no other listener fires.
        assertEquals(List.of("start", "pause", "interaction:true"), heard);
    }

    @Test
    public void missingTemplateOrAdIdOrSdkErrorFails() throws Exception {
        // An empty path and a null context each return null and call onFail(String).
        assertNull(loader().load(ctx, ""));
        assertNull(loader().load(null, "x"));
        // A template path that does not exist still returns an AdView, but one with no view, and
        // calls onFail() without a message. play on it adds nothing to heard.
        AdView ad = loader().load(ctx, new File(tmp.getRoot(), "missing").getPath());
        assertNull(ad.getView());
        ad.play();
        File broken = tmp.newFile("broken"); // not UTF-8: the SDK throws
        Files.write(broken.toPath(), new byte[]{(byte) 0xff});
        // The SDK's exception does not propagate: load returns null and calls onFail(String) once
        // more.
        assertNull(loader().load(ctx, broken.getPath()));
        assertEquals(List.of("fail", "fail", "renderFail", "fail"), heard);
    }
}
