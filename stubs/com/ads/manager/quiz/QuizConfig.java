package com.ads.manager.quiz;

import com.valnotor.livecrickettv2022.livehdcricket.R;

/**
 * Stand-in for the ad SDK's promo links: the URLs stay empty until the app sets them, and
 * the promo image is the placeholder GIF.
 */
public class QuizConfig {
    public static String quizUrl = "";
    public static String quizImageUrl = "";
    public static String quizTitle = "";

    public static int getQuizGif() {
        return R.drawable.promo_gif;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
