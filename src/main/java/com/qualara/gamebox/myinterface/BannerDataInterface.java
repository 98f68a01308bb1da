/*
 * Contract for a banner item that returns its game id and its URL as strings.
 */
package com.qualara.gamebox.myinterface;

public interface BannerDataInterface {
    String getGameIdContent();

    String getUrlContent();
}
