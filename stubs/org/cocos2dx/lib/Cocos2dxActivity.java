/*
 * Stand-in for the cocos2d-x engine's activity: the engine, its GL view and renderer are not rebuilt.
 * It only has Cocos2dxHelper keep the app's package name, as the engine does on create.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
	}
}
