package com.github.ralmelia.crawler;

/**
 * The spider given when a source's real spider could not be loaded: an empty source.
 */
public class SpiderNull extends Spider {
}
