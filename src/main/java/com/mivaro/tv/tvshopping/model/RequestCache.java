package com.mivaro.tv.tvshopping.model;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * In-memory cache of string content keyed by url, capped at CACHE_LIMIT urls and aged by a
 * per-entry expiry time.
 */
public class RequestCache {
    /**
     * Urls in insertion order, oldest first; used to pick which entry to evict.
     */
    private LinkedList<String> mHistory;
    private Hashtable<String, Entry> mCache;
    private long ttlMs;
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    private static final long SHORT_TTLMS = 5 * 60 * 1000;
    /**
     * 30 * 60 * 1000 = 1800000 ms, thirty minutes; still within int range before widening to long.
     */
    private static final long DEFAULT_TTLMS = 30 * 60 * 1000;
    /**
     * 3 * 60 * 60 * 1000 = 10800000 ms, three hours.
     */
    private static final long LONG_TTLMS = 3 * 60 * 60 * 1000;

    // Set cache limit.
    private static final int CACHE_LIMIT = 20;

    /**
     * Constructor.
     */
    public RequestCache() {
        this.mHistory = new LinkedList<String>();
        this.mCache = new Hashtable<String, Entry>();
        // Every new cache starts on the default TTL.
        ttlMs = DEFAULT_TTLMS;
    }

    /**
     * Set short TTL.
     */
    void setTtlShort() {
        // Applies only to the next put, which resets the TTL to the default afterwards.
        ttlMs = SHORT_TTLMS;
    }

    /**
     * Set default TTL.
     */
    void setTtlDefalt() {
        ttlMs = DEFAULT_TTLMS;
    }

    /**
     * Set long TTL.
     */
    void setTtlLong() {
        // Applies only to the next put, which resets the TTL to the default afterwards.
        ttlMs = LONG_TTLMS;
    }

    /**
     * Add new cache to cache. Clean up if over limit.
     * 
     * @param url to be stored in cache.
     * @param content to be stored in cache.
     */
    public void put(String url, String content) {
        // A url put twice is recorded twice, so it counts twice toward the limit.
        mHistory.add(url);
        // Remove oldest from cache if reach the
        // limit.
        if (mHistory.size() > CACHE_LIMIT) {
            // The oldest url is evicted; if it equals the url being added, the put below re-adds
            // it.
            String obsoletedUrl = mHistory.poll();
            mCache.remove(obsoletedUrl);
        }
        // Expiry is fixed at put time from the TTL in effect now; a repeated put replaces the
        // entry and its expiry.
        mCache.put(url, new Entry(content, ttlMs));
        // Restores the default so a short or long TTL set earlier affects one put only.
        setTtlDefalt();
    }

    /**
     * Get string content with url as key content.
     * 
     * @param url the identifier
     * @return the string content
     */
    public String get(String url) {
        // Null is returned both for a missing url and for an expired one.
        String result = null;
        Entry entry = mCache.get(url);
        if (entry != null) {
            // Expired entries are dropped lazily, only when read.
            if (entry.isExpired()) {
                // Removes only the first history occurrence of the url.
                mHistory.remove(url);
                mCache.remove(url);
            } else {
                result = entry.content;
            }
        }
        return result;
    }

    /**
     * Entry content data class.
     */
    static class Entry {
        /**
         * Absolute expiry time in epoch milliseconds, not a duration.
         */
        public long ttl;
        public String content;

        /**
         * Constructor Take content and set up cache experation TTL.
         * 
         * @param data - string content
         * @param ttlMs - experation time in ms from now
         */
        public Entry(String data, long ttlMs) {
            this.ttl = System.currentTimeMillis() + ttlMs;
            this.content = data;
        }

        /**
         * Check whether cache is expired.
         * 
         * @return cache expire state
         */
        public boolean isExpired() {
            // Strictly greater, so an entry is still valid at exactly its expiry millisecond.
            return System.currentTimeMillis() > ttl;
        }
    }
}
