/*
 * Contract for a recommended-game item that returns its id, name, image URL and welfare text as
 * strings.
 */
package com.qualara.gamebox.myinterface;

public interface RecommendGameInterface {
    String getGameIdContent();

    String getGameNameContent();

    String getImageUrlContent();

    String getWelfareContent();
}
