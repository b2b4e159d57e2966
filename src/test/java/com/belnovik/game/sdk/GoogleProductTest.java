/*
 * Runs a local HTTP endpoint and checks that buying chips through GoogleProduct posts the purchase
 * there only when the stub billing flow is paid.
 */
package com.belnovik.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.belnovik.game.Game;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleProductTest {
    @Test
    public void buyChipsConsumesAPaidPurchaseAndPostsItOnly() throws Exception {
        BlockingQueue<String> posted = new LinkedBlockingQueue<>();
        // Port 0 picks a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the method and the body, so the test can check both.
        server.createContext("/pay", exchange -> {
            posted.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
        try {
            Game.start();

            GoogleProduct.getInstance().getProductList("100", "acc-7", url);
            // With an unpaid flow, the test waits half a second and expects no post and no log.
            assertEquals(null, posted.poll(500, TimeUnit.MILLISECONDS));
            assertTrue(Game.logs("[GoogleProduct]").isEmpty());

            // Only the next flow is paid, and the flag resets after it.
            BillingClient.payNextFlow();
            GoogleProduct.getInstance().getProductList("100", "acc-7", url);
            assertEquals(1, Game.logs("[GoogleProduct]").size());
            // The post runs on its own thread, hence the wait of up to ten seconds.
            String request = posted.poll(10, TimeUnit.SECONDS);
            assertTrue(request, request.startsWith("POST "));
            JSONObject purchase = new JSONObject(request.substring("POST ".length()));
            // The amount 100 maps to the product shop_chip_100, and the account id reaches the
            // purchase through the flow params.
            assertEquals("shop_chip_100", purchase.getString("productId"));
            assertEquals("acc-7", purchase.getString("obfuscatedAccountId"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}
