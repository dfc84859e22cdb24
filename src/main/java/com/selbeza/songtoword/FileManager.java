/*
 * Keeps a per-app image folder under the package's private data directory, whose path is rebuilt
 * from the Cocos2d-x package name on each call. A lazily created singleton with no state offers
 * three operations on it: return the first entry, test whether an entry with an exact name exists,
 * and delete every entry except one name. The two name-based methods create the folder first if it
 * is missing.
 */
package com.selbeza.songtoword;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

@SuppressLint("SdCardPath")
public class FileManager {

	private static FileManager file_Singleton = null;

	private FileManager (){
  		
  	}
  	public static  FileManager getInstance() {
  		if (file_Singleton == null){
  			file_Singleton = new FileManager();
  		}
  		return file_Singleton;
  	}

  	public void initdata(){
  		return;
  	}

  	private String getImageFolder() {
  		// For package name p the folder is /data/data/p/imagedata/, ending in a slash.
  		return "/data/data/" + Cocos2dxHelper.getCocos2dxPackageName() + "/imagedata/";
  	}

  	/**
  	 * The picture that the game keeps in imagedata (the entry that removeOtherByFilePath leaves),
  	 * or null when the folder holds none.
  	 */
  	public File getImageFile() {
  		// listFiles returns null when the folder does not exist, and its order is unspecified, so
  		// with several entries the one returned is not fixed.
  		File[] arr_file_list = new File(getImageFolder()).listFiles();
  		if (arr_file_list == null || arr_file_list.length == 0)
  			return null;
  		return arr_file_list[0];
  	}
  	
  	public boolean isOtherByFilePath(String filename)
  	{
  		File folder = new File(getImageFolder());
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File[] arr_file_list = folder.listFiles();
		if (arr_file_list != null) {
			int _iCount = arr_file_list.length;
			File file_item;
			for (int i = 0; i < _iCount; i++) {
				file_item = arr_file_list[i];
				// The comparison is exact and case-sensitive on the bare file name, not on a path.
				if( file_item.getName().equals( filename ) )
					return true;
			}
		}
		return false;
  	}
  	
  	public boolean removeOtherByFilePath(String filename)
  	{
  		File folder = new File(getImageFolder());
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File[] arr_file_list = folder.listFiles();
		if (arr_file_list != null) {
			int _iCount = arr_file_list.length;
			Log.d("manage", String.valueOf(_iCount));
			for (int i = 0; i < _iCount; i++) {
				File file_item = arr_file_list[i];
				Log.d("message", file_item.getName());
				// Every entry not named filename is deleted; File.delete cannot remove a non-empty
				// subdirectory, and the method returns true whatever each delete returns.
				if( !file_item.getName().equals( filename ) )
					file_item.delete();
			}
		}
		return true;
  	}
}
