package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.Cp365TestSupport;
import com.sylevo.cp365.caibodata.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.lottery.LotteryServer;

/** Private letters (send, read the conversation) and finding and following a user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Cp365TestSupport.App.class)
public class SocialLettersPeopleTest {
    Account account;

    @Before
    public void signIn() throws Exception {
        account = Cp365TestSupport.signIn("100");
    }

    @After
    public void settle() throws Exception {
        SocialTestSupport.settle();
    }

    /** A new user of the stand-in, by a unique name (also its nickname). */
    static String otherUser(String prefix) {
        String name = prefix + System.nanoTime();
        LotteryServer.get().addUser(name, "secret1", BigDecimal.ZERO);
        return name;
    }

    @Test
    public void aLetterIsSentByNameAndTheConversationShowsIt() throws Exception {
        String friend = otherUser("b");
        // named only: the screen first asks the server for the user's id
        final SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "", friend, 1)).setup().get();
        Cp365TestSupport.waitUntil(() -> letter.targetId.length() > 0);
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("晚上一起合买？");
        letter.findViewById(R.id.letter_btn_send).performClick();
        Cp365TestSupport.waitUntil(() -> letter.isFinishing());
        assertEquals("私信已成功发送！", ShadowToast.getTextOfLatestToast());

        final SendLetterActivity chat = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), letter.targetId, friend, 2)).setup().get();
        Cp365TestSupport.waitUntil(() -> chat.mailArray.length == 1 && chat.mailAdapter.getCount() == 1);
        assertEquals("晚上一起合买？", chat.mailArray[0].mContent);
        assertEquals(account.userId, chat.mailArray[0].mSenderId);
    }

    @Test
    public void aLetterToAnUnknownUserIsRefusedByTheServer() throws Exception {
        final SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "nobody" + System.nanoTime(), "", 1))
                .setup().get();
        ((EditText) letter.findViewById(R.id.letter_et_input)).setText("在吗");
        letter.findViewById(R.id.letter_btn_send).performClick();
        Cp365TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("收信人不存在", message.getText().toString());
        assertFalse(letter.isFinishing());
    }

    @Test
    public void anEmptyLetterIsNotSent() {
        SendLetterActivity letter = Robolectric.buildActivity(SendLetterActivity.class,
                SendLetterActivity.createIntent(RuntimeEnvironment.getApplication(), "10099", "", 1)).setup().get();
        letter.findViewById(R.id.letter_btn_send).performClick();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFoundUserCanBeFollowed() throws Exception {
        String name = otherUser("f");
        final SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
        Cp365TestSupport.waitUntil(() -> search.results.size() == 1);
        // binding the shown row asks for the relation to the user
        ListView list = (ListView) search.findViewById(R.id.pksearchresult_listview);
        Cp365TestSupport.waitUntil(() -> search.userInfo != null && list.getChildCount() > 0);
        Button follow = (Button) list.getChildAt(0).findViewById(R.id.searchitem_btn_isatten);
        assertEquals(search.getString(R.string.mattention), follow.getText().toString());

        follow.performClick();
        Cp365TestSupport.waitUntil(() -> "添加关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(search.getString(R.string.mCanelAttention), follow.getText().toString());

        // the server keeps the relation
        final SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
        Cp365TestSupport.waitUntil(() -> again.results.size() == 1);
        again.adapter.getView(0, null, (ListView) again.findViewById(R.id.pksearchresult_listview));
        Cp365TestSupport.waitUntil(() -> again.userInfo != null);
        assertEquals(1, again.userInfo.mIsAtt);
    }
}
