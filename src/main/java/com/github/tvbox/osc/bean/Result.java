package com.github.tvbox.osc.bean;

import java.util.List;

/**
 * What a source load hands to the screens: success flag, the source key, and the category page,
 * categories or videos that were loaded.
 */
public class Result {
    public boolean isSuccess;
    public String sourceKey;
    /**
     * msg is set by none of the factories here.
     */
    public String msg;
    public Movie movie;
    public MovieSort classes;
    public List<Movie.Video> videoList;

    /**
     * Only the flag and key are set. movie, classes and videoList stay null, so readers must check
     * isSuccess first.
     */
    public static Result err(String sourceKey) {
        Result result = new Result();
        result.isSuccess = false;
        result.sourceKey = sourceKey;
        return result;
    }

    /**
     * Category page only. classes and videoList stay null.
     */
    public static Result movie(String sourceKey, Movie movie) {
        Result result = new Result();
        result.isSuccess = true;
        result.sourceKey = sourceKey;
        result.movie = movie;
        return result;
    }

    /**
     * Home data only. movie stays null.
     */
    public static Result home(String sourceKey, MovieSort classes, List<Movie.Video> videoList) {
        Result result = new Result();
        result.isSuccess = true;
        result.sourceKey = sourceKey;
        result.classes = classes;
        result.videoList = videoList;
        return result;
    }
}
