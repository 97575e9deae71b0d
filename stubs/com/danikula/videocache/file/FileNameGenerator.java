package com.danikula.videocache.file;

/**
 * Stand-in for AndroidVideoCache's cache-file naming hook (the library is not served by the registry):
 * turns a video URL into the name of its cache file.
 */
public interface FileNameGenerator {
    String generate(String url);
}
