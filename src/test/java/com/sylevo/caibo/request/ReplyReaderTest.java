/*
 * Feeds JSON text to ReplyReader.read with a request code and the name of the request factory,
 * then casts the result to what that code's screens expect: arrays of PKIssue or IssueInfo, a map
 * holding PKData rows, a FootballPlay bean, a Hashtable of strings or plain text.
 * ReplyReader.status is checked apart from read, returning the status field of an object answer
 * and -1 for a JSON array.
 */
package com.sylevo.caibo.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.caibo.data.FootballPlay;
import com.sylevo.caibo.db.IssueInfo;
import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.PKIssue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/** JSON answers of the caibo service read into what each request code's screens cast msg.obj to. */
public class ReplyReaderTest {

    @Test
    public void pkAnswersBecomeIssueArraysAndIssuePagesOfPkData() throws Exception {
        // Request 369 reads the list field into an array that keeps the answer's order, so index 1
        // holds the second issue.
        PKIssue[] issues = (PKIssue[]) ReplyReader.read(369, "KeyedRequest.createWithKey",
                "{\"status\":0,\"list\":[{\"issue\":\"26145\",\"status\":\"0\"},{\"issue\":\"26144\",\"status\":\"1\"}]}");
        assertEquals(2, issues.length);
        assertEquals("26144", issues[1].issue);

        @SuppressWarnings("unchecked")
        HashMap<String, Object> page = (HashMap<String, Object>) ReplyReader.read(370, "KeyedRequest.createWithName",
                "{\"issue\":\"26145\",\"pkdatas\":[{\"userId\":\"7\",\"mNickName\":\"球王\",\"mAwardMoney\":\"120\"}]}");
        assertEquals("26145", page.get("issue"));
        @SuppressWarnings("unchecked")
        ArrayList<PKData> rows = (ArrayList<PKData>) page.get("pkdatas");
        assertEquals("球王", rows.get(0).mNickName);

        // the PK bet answer: its text, and its status as arg2 (0 placed, 1 refused with the text)
        String bet = "{\"status\":1,\"msg\":\"比赛已截止\"}";
        // For 379 the answer's msg text is the result, while the status is read separately by
        // status().
        assertEquals("比赛已截止", ReplyReader.read(379, "KeyedRequest.createWithFiveTexts", bet));
        assertEquals(1, ReplyReader.status(bet));
        // An answer that is a JSON array has no status field and gives -1.
        assertEquals(-1, ReplyReader.status("[1,2]"));
    }

    @Test
    public void beansTakeTheirFieldNamesAndTheFactoryDecidesWhenTwoScreensShareACode() throws Exception {
        FootballPlay table = (FootballPlay) ReplyReader.read(824, "ContentRequest.createWithText",
                "{\"resultCode\":\"1\",\"matchType\":\"1\",\"leagueName\":\"英超\",\"leagueRanks\":[{\"rank\":\"1\",\"teamName\":\"阿森纳\"}],"
                        + "\"remarks\":[]}");
        assertEquals("英超", table.leagueName);
        assertEquals("阿森纳", table.leagueRanks.get(0).teamName);
        assertTrue(table.remarks.isEmpty());
        // hostRange is missing from the answer but is read as an empty list, not null.
        assertTrue(table.hostRange.isEmpty());

        // Request code 0 with SingleRequest.create reads a bare JSON array into IssueInfo objects.
        IssueInfo[] forecastIssues = (IssueInfo[]) ReplyReader.read(0, "SingleRequest.create",
                "[{\"issueNo\":\"26145\",\"status\":\"1\"}]");
        assertEquals("26145", forecastIssues[0].getIssueNo());

        @SuppressWarnings("unchecked")
        Hashtable<String, Object> user = (Hashtable<String, Object>) ReplyReader.read(118, "FieldRequest.createWithTextTriple",
                "{\"code\":0,\"true_name\":\"张三\",\"mobile\":null}");
        // The numeric code comes back as the string "0", and a JSON null becomes an empty string,
        // so callers can cast every value to String.
        assertEquals("0", user.get("code"));
        assertEquals("", user.get("mobile"));

        // When a code string stands in place of a factory name, 833 yields its result field and
        // 295 yields the raw text unchanged.
        assertEquals("1", ReplyReader.read(833, "833", "{\"result\":\"1\"}"));
        assertEquals("ok", ReplyReader.read(295, "295", "ok"));
    }
}
