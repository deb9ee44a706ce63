package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import network.VolleySingleton;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class Thoughts_Request_handlerTest {
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    private Object get(String url) throws InterruptedException {
        Object[] answer = new Object[1];
        VolleySingleton.getInstance(app).addToRequestQueue(new StringRequest(Request.Method.GET, url,
                response -> answer[0] = response, error -> answer[0] = error));
        Backend.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void servesTheDataFolderThroughTheExampleHosts() throws Exception {
        backend.put("api/faq.json", "[{\"FAQ_Questions\":\"Q1\"},{\"FAQ_Questions\":\"Q2\"}]");
        JSONArray faqs = new JSONArray((String) get("https://app-backend.example/api/faq"));
        assertEquals("Q2", faqs.getJSONObject(1).getString("FAQ_Questions"));
        assertTrue(get("https://app-backend.example/api/none") instanceof ClientError);
    }

    @Test
    public void postedCommentComesBackFromItsQuestionsComments() throws Exception {
        List<Request<?>> finished = new ArrayList<>();
        VolleySingleton.getInstance(app).getRequestQueue().addRequestFinishedListener(finished::add);
        new Thoughts_Request_handler(app).addDataToDatabase("q7", "u1", "Keep going", "Abebe", "https://media.example/a.png");
        Backend.idleUntil(() -> finished.size() == 1);

        JSONArray comments = new JSONArray((String) get("https://community-api.example/api/comments/q7"));
        assertEquals(1, comments.length());
        JSONObject comment = comments.getJSONObject(0);
        assertEquals("Keep going", comment.getString("comment"));
        assertEquals("https://media.example/a.png", comment.getString("user_img"));
        assertEquals("u1", comment.getString("uid"));
        assertEquals("Abebe", comment.getString("user_name"));
        assertTrue(comment.getString("created_at").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
    }
}
