package com.orangegame.engine.resources.texture;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Xml;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for com.orangegame.engine's TextureResources: reads a texture-packer XML from assets
 * ({@code <TextureAtlas imagePath>} holding {@code <SubTexture name x y width height>}), decodes its atlas
 * into the TextureManager and registers each region by name.
 */
public class TextureResources {
	private static final Map<String, Rect> REGIONS = new ConcurrentHashMap<String, Rect>();

	public static void loadTexturesFromAssets(Context pContext, TextureManager pTextureManager, String pXmlPath) {
		AssetManager assets = pContext.getAssets();
		String folder = pXmlPath.substring(0, pXmlPath.lastIndexOf('/') + 1);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(assets.open(pXmlPath), null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("TextureAtlas".equals(parser.getName())) {
					pTextureManager.loadTexture(BitmapFactory.decodeStream(assets.open(folder + parser.getAttributeValue(null, "imagePath"))));
				} else if ("SubTexture".equals(parser.getName())) {
					int x = Integer.parseInt(parser.getAttributeValue(null, "x"));
					int y = Integer.parseInt(parser.getAttributeValue(null, "y"));
					REGIONS.put(parser.getAttributeValue(null, "name"), new Rect(x, y,
							x + Integer.parseInt(parser.getAttributeValue(null, "width")),
							y + Integer.parseInt(parser.getAttributeValue(null, "height"))));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot load " + pXmlPath, e);
		}
	}

	public static Rect getRegion(String pName) {
		Rect region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("no texture region " + pName);
		}
		return region;
	}
}
