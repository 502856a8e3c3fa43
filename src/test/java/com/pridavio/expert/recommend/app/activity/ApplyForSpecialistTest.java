/*
 * Robolectric tests of the expert application screen, run under the caibo test application. One
 * test walks the form's checks, the photo upload and the application's answer from LotteryServer,
 * applying twice for the same user. The other checks the intents that the photo popup starts.
 * apply() carries the hand-off from ApplyForSpecialist to ExpertApplyTransActivity and back,
 * idling the main looper while each network answer comes in.
 */
package com.pridavio.expert.recommend.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pridavio.expert.recommend.app.ExpertTestSupport;
import com.pridavio.expert.recommend.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.sylevo.caibo.activity.ExpertApplyTransActivity;
import com.sylevo.cp365.Cp365TestSupport;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import standin.lottery.LotteryServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class) // the application's last step is a caibo screen
public class ApplyForSpecialistTest {

    /**
     * Applying: submit shows once photo, type, name, introduction, reason and agreement are given;
     * a short introduction is refused; the photo is uploaded, then ExpertApplyTransActivity sends
     * the application (869) and the stand-in's answer shows the success dialog.
     */
    @Test
    public void applicationNeedsAllFieldsUploadsThePhotoAndIsAnswered() throws Exception {
        // A name unique to each run, so LotteryServer holds no earlier application for this user
        // and only the second apply below is refused.
        String name = "fan" + System.nanoTime();
        LotteryServer.get().addUser(name, "secret1", BigDecimal.ZERO);
        // Stored as the module's session user with no expert codes.
        ExpertTestSupport.signIn(name, "");
        final ApplyForSpecialist activity = Robolectric.buildActivity(ApplyForSpecialist.class).setup().get();
        View submit = activity.findViewById(R.id.apply_for_specialist_btn);
        // Submit stays hidden until every required input is present.
        assertEquals(View.GONE, submit.getVisibility());

        ((RadioButton) activity.findViewById(R.id.apply_for_rb_betting)).setChecked(true);
        ((EditText) activity.findViewById(R.id.apply_for_name_edit)).setText("足球老张");
        ((EditText) activity.findViewById(R.id.apply_for_introduce_edit)).setText("十年足球分析经验");
        ((EditText) activity.findViewById(R.id.apply_for_reason_edit)).setText("分享心得");
        assertEquals(View.GONE, submit.getVisibility()); // no photo yet

        // A 20×20 bitmap in the data extra, the form in which the crop result arrives here.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        activity.onActivityResult(3, Activity.RESULT_OK, cropped); // the crop screen's answer
        assertEquals(View.VISIBLE, submit.getVisibility());

        submit.performClick();
        // The introduction has 8 characters, under the required 30, so the click stops at the
        // toast and nothing is sent.
        assertEquals("专家简介至少30字", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.apply_for_introduce_edit))
                .setText("十年足球分析经验，专注英超与西甲联赛，擅长让球胜平负的判断，长期稳定盈利。");
        // The replacement introduction has 37 characters. 0000 is the result code that
        // ExpertApplyTransActivity set from the server's answer.
        assertEquals("0000", apply(activity, submit).getStringExtra("resultCode"));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the success dialog

        apply(activity, submit); // the same user again: the server refuses, its reason is shown
        assertTrue(ShadowToast.showedToast("您已提交过专家申请，请等待审核"));
    }

    /** The photo popup: 拍照 opens the camera (request 1), 相册 the album (request 2), whose pick is cropped. */
    @Test
    public void thePhotoComesFromTheCameraOrTheAlbum() {
        ApplyForSpecialist activity = Robolectric.buildActivity(ApplyForSpecialist.class).setup().visible().get();
        activity.findViewById(R.id.apply_for_head_layout).performClick();
        activity.photoPopup.getContentView().findViewById(R.id.apply_for_photo_camera).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so the album request
        // below is read on its own.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        assertEquals(1, camera.requestCode);

        activity.findViewById(R.id.apply_for_head_layout).performClick();
        activity.photoPopup.getContentView().findViewById(R.id.apply_for_photo_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(2, album.requestCode);
        // Feeding the album pick back as the answer to request 2 makes the screen start the crop.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File("/sdcard/DCIM/head.jpg"))));
        assertEquals("com.android.camera.action.CROP", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** Submits; the photo upload's answer starts ExpertApplyTransActivity, whose 869 answer comes back. */
    private static Intent apply(final ApplyForSpecialist activity, View submit) throws Exception {
        submit.performClick();
        // A one-element array lets the anonymous Callable store the intent it finds.
        final Intent[] trans = new Intent[1];
        // The photo upload answers on Volley's threads; waitUntil idles the main looper until the
        // screen has started the next activity.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (trans[0] = shadowOf(activity).getNextStartedActivity()) != null;
            }
        });
        assertEquals(ExpertApplyTransActivity.class.getName(), trans[0].getComponent().getClassName());
        // The paramter extra carries the request that the sender will post.
        assertTrue(trans[0].getStringExtra("paramter").contains("zjtjExpertApply"));
        final ExpertApplyTransActivity sender = Robolectric.buildActivity(ExpertApplyTransActivity.class, trans[0]).setup().get();
        // The sender finishes once it has the application's answer and has set its result.
        ExpertTestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return sender.isFinishing();
            }
        });
        // Hands that result back to the screen as the answer to its start, which shows either the
        // success dialog or the refusal toast.
        shadowOf(activity).receiveResult(trans[0], shadowOf(sender).getResultCode(), shadowOf(sender).getResultIntent());
        return shadowOf(sender).getResultIntent();
    }
}
