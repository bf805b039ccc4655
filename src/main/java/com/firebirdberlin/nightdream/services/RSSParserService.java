/*
 * Turns RSS text into the list of its item titles. loadTitles reads the response stored under the
 * feed's id and runs parseTitles on the executor of that same work manager, which then hands the
 * result to the callback. parseTitles walks the document with a pull parser and keeps only the
 * titles nested inside item elements.
 */
package com.firebirdberlin.nightdream.services;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.DataHolder;
import unnamed.ResultCallback;
import unnamed.RssListener;
import unnamed.RssResponse;
import unnamed.WorkManager;

/** Reads the item titles of an RSS document. */
public final class RSSParserService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Parses the response of the listener's feed work off the main thread and hands the titles
         * to callback, or null when there is no document or it is no RSS.
         */
        public void loadTitles(RssListener listener, ResultCallback callback) {
            DataHolder info = WorkManager.getInstance(listener.context).getWorkInfoLiveData(listener.feed.id);
            // The cast and the read of body happen on the calling thread; only parsing and the
            // callback run on the executor.
            RssResponse response = (RssResponse) info.value;
            WorkManager.getInstance(listener.context).executor.execute(() -> callback.onResult(parseTitles(response.body)));
        }
    }

    static List<String> parseTitles(String body) {
        if (body == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(body));
            List<String> titles = new ArrayList<>();
            boolean inItem = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    inItem = true;
                } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                    inItem = false;
                } else if (inItem && event == XmlPullParser.START_TAG && "title".equals(parser.getName())) {
                    // nextText leaves the parser on the title's end tag, so next() resumes after
                    // it. A title outside any item, such as the channel's, is skipped.
                    titles.add(parser.nextText().trim());
                }
            }
            // A well-formed document with no items gives an empty list, not null.
            return titles;
        } catch (Exception e) {
            return null;
        }
    }
}
