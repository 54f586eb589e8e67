package com.nostra13.universalimageloader.cache.disc;

import java.io.File;

/**
 * Provides a directory.
 */
public interface DirectoryProvider {
	/**
	 * Called each time the directory is needed, rather than the caller holding one fixed File.
	 */
	File getFile();
}
