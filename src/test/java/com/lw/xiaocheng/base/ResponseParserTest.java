/*
 * Checks that JsonUtils.parseResult reads the code and message and builds model objects from the
 * result section by model name. A JSON object under a model name becomes that model, a JSON array
 * becomes a list, and unknown fields or keys are ignored. Asking for a missing key returns null or
 * an empty list. So does asking for an object where a list was sent, or a list where an object was
 * sent.
 */
package com.lw.xiaocheng.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lw.xiaocheng.model.BlogInfo;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void readsObjectsAndListsByModelName() {
        // Customer carries an extra unknown field and NoSuchModel names no model, so parsing must
        // skip both without failing.
        ResponseParser parser = JsonUtils.parseResult("{\"code\":\"200\",\"message\":\"ok\",\"result\":{"
                + "\"Customer\":{\"cid\":\"7\",\"nick\":\"Ann\",\"scorenum\":\"12\",\"unknown\":\"x\"},"
                + "\"Site\":[{\"siteId\":\"3\",\"siteName\":\"East\",\"serverUrl\":\"http://s/\",\"areaId\":\"9\"},"
                + "{\"siteId\":\"4\",\"siteName\":\"West\",\"serverUrl\":\"http://t/\",\"areaId\":\"9\"}],"
                + "\"NoSuchModel\":{\"a\":\"b\"}}}");

        assertEquals(200, Integer.parseInt(parser.getStatus()));
        assertEquals("ok", parser.getMessage());
        Customer customer = (Customer) parser.getObject("Customer");
        assertEquals("7", customer.getCid());
        assertEquals("Ann", customer.getNick());
        assertEquals("12", customer.getScorenum());

        // toMapList copies only the named properties of each Site into a map and keeps array
        // order; index 1 is the second element, West.
        List<Map> sites = JsonUtils.toMapList(parser.getList("Site"),
                new String[] { "siteId", "siteName", "serverUrl", "areaId" });
        assertEquals(2, sites.size());
        assertEquals("West", sites.get(1).get("siteName"));
        assertEquals("http://s/", sites.get(0).get("serverUrl"));

        assertNull((BlogInfo) parser.getObject("BlogInfo"));
        assertTrue(parser.getList("BlogList").isEmpty());
        assertNull(parser.getObject("Site"));
        assertTrue(parser.getList("Customer").isEmpty());
    }
}
