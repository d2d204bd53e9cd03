/*
 * INIT_XML is the one MyGame loads in onLoadResources; both paths are relative to the assets
 * folder.
 */
package com.mivonor.pacific.res;

/** The texture-packer XML files in assets. */
public class Regions {
	public static final String INIT_XML = "gfx/init.xml";
	public static final String ALL_XML = "gfx/all.xml";
}
