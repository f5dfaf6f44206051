/*
 * Turns Firebase Cloud Messaging data messages into local notifications. The sender topic decides
 * the notification channel and which data keys hold the title, body and link, and the device
 * language decides whether the Chinese or the other-language text is used. All display work goes
 * through AppPreferences.showNotification; messages from any topic not listed produce nothing.
 */
package com.privorio.malaysiafuelprice.fcm;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only messages with a sender and a data payload are shown.
        if ((remoteMessage.getFrom() != null) && (remoteMessage.getData().size() >= 1)) {
            String title = null;
            String title_en = null;
            String title_zh = null;
            String body = null;
            String body_en = null;
            String body_zh = null;
            String url = null;
            String url_en = null;
            // The default channel is replaced in every handled topic; it is only kept if no case
            // matches, and then nothing is shown.
            String channel = "channel_1";
            boolean isChinese = false;
            // Read once so all branches compare against the same value; a null language takes the
            // non-Chinese path.
            String deviceLanguage = AppPreferences.getDeviceLocaleLanguage();
            switch (remoteMessage.getFrom()) {
                // Price-update topic on channel_2: only zh/en titles and bodies are read, so the
                // link passed on stays null. Keys missing from the payload give null via Map.get.
                case "/topics/MORE_FUEL_PRICE_UPDATE":
                    channel = "channel_2";
                    title_zh = remoteMessage.getData().get("title_zh");
                    title_en = remoteMessage.getData().get("title_en");
                    body_zh = remoteMessage.getData().get("body_zh");
                    body_en = remoteMessage.getData().get("body_en");
                    if (deviceLanguage != null && deviceLanguage.equals("zh")) {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_zh, body_zh, url);
                    } else {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_en, body_en, url);
                    }
                    break;
                // Uses the announcement keys, including a separate link per language, so the zh
                // branch sends url and the other branch sends url_en.
                case "/topics/example.com.expected.price":
                    channel = "channel_3";
                    title_zh = remoteMessage.getData().get("title_annouce_zh");
                    title_en = remoteMessage.getData().get("title_annouce_en");
                    body_zh = remoteMessage.getData().get("body_annouce_zh");
                    body_en = remoteMessage.getData().get("body_annouce_en");
                    url = remoteMessage.getData().get("url_annouce_zh");
                    url_en = remoteMessage.getData().get("url_annouce_en");
                    if (deviceLanguage != null && deviceLanguage.equals("zh")) {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_zh, body_zh, url);
                    } else {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_en, body_en, url_en);
                    }
                    break;
                // Same key set and language choice as the topic above, but shown on channel_4 so
                // it can be managed apart from the others.
                case "/topics/COM_PRIVORIO_ANNOUNCEMENT":
                    channel = "channel_4";
                    title_zh = remoteMessage.getData().get("title_annouce_zh");
                    title_en = remoteMessage.getData().get("title_annouce_en");
                    body_zh = remoteMessage.getData().get("body_annouce_zh");
                    body_en = remoteMessage.getData().get("body_annouce_en");
                    url = remoteMessage.getData().get("url_annouce_zh");
                    url_en = remoteMessage.getData().get("url_annouce_en");
                    if (deviceLanguage != null && deviceLanguage.equals("zh")) {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_zh, body_zh, url);
                    } else {
                        isChinese = true;
                        AppPreferences.showNotification(this, channel, isChinese, title_en, body_en, url_en);
                    }
                    break;
                // The only topic whose non-Chinese text comes from the plain title and body keys;
                // no link is read, so url is null in both branches, and the flag passed to
                // showNotification is false here while the other topics pass true.
                case "/topics/MYR_FUEL_UPDATE":
                    channel = "channel_1";
                    title = remoteMessage.getData().get("title");
                    body = remoteMessage.getData().get("body");
                    title_zh = remoteMessage.getData().get("title_zh");
                    body_zh = remoteMessage.getData().get("body_zh");
                    // The match is exact, so only a language value equal to zh picks the Chinese
                    // fields; for example, en or ms uses title and body.
                    if (deviceLanguage != null && deviceLanguage.equals("zh")) {
                        isChinese = false;
                        AppPreferences.showNotification(this, channel, isChinese, title_zh, body_zh, url);
                    } else {
                        isChinese = false;
                        AppPreferences.showNotification(this, channel, isChinese, title, body, url);
                    }
                    break;
                // Messages from other senders or topics are dropped without a notification.
                default:
                    break;
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
    }
}
