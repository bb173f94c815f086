/*
 * Application subclass that adds no behaviour of its own.
 */
package com.telmevia.sdk.channel;

import android.app.Application;

public class ChannelApplication extends Application {
}
