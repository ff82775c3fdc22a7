/*
 * Static helpers for asset and file I/O: opening assets, copying an asset tree to a path, saving a
 * stream to a file, reading the uncompressed size from a zip local header, and reporting free
 * external storage. The static mContext is overwritten by init, getAssetsFileInputStream and
 * getAssetsBeCopyDataSize, and getSdcardAvailableSize formats its log text with whichever context
 * was stored last. All logging goes through showLog, which canShowLog switches on or off.
 */
package com.sdk.superfun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint({ "NewApi", "FloatMath" })
public class FileUtils {
	private static final String TAG = "FileUtils_xyz";
	
	
	public static boolean canShowLog = true;

	// Computed once, when the class is first loaded.
	public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

	private static Context mContext = null;
	

	public static void init(Context argContext) {
		
		mContext = argContext;
		
		

	}

	public static boolean exist_file(String file) {
		File the_file = new File(file);
		return the_file.exists();
	}




	// Free space is block size times available blocks, computed in long: 4096 × 1,000,000 gives
	// 4,096,000,000, which would overflow an int.
	public static long getSdcardAvailableSize() {
		
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());

		long blockSize = 0;
		long availableBlocks = 0;

		// Above API 18 the long getters are used; older devices fall back to the int ones.
		if (Build.VERSION.SDK_INT > 18) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		} else {
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}

		long available_space = blockSize * availableBlocks;

		// Depends on mContext having been set by an earlier call.
		String formate_str = Formatter.formatFileSize(mContext,
				available_space);

		showLog(TAG, "Sdcard 剩余空间 : " + formate_str);

		return available_space;
	}


	public static long getAssetsBeCopyDataSize(Context context, String argFileName) {
		mContext = context;
		
		getAssetsFileInputStream(context, argFileName);
		argFileName.endsWith(".save");
		return 0;
	}

	// Takes a stream positioned at the start of a zip file. It throws after closing the stream
	// when the first two bytes are not "PK", returns 0 after closing it on IOException, and leaves
	// it open on success.
	public static long getZipFileUncompressSize(InputStream input_stream)
			throws Exception {

		byte[] head_cache_buffer = new byte[2];

		try {


			input_stream.read(head_cache_buffer);

			String zip_head_pk_str = new String(head_cache_buffer, 0, 2);

			if (!zip_head_pk_str.equals("PK")) {
				input_stream.close();
				throw new Exception("这个文件不是有效的 zip 压缩包");
			}


			// The uncompressed size is the little-endian int at offset 22 of the local header.
			int skip_bytes = 20;

			// The 2 signature bytes plus these 20 skipped bytes bring the read position to offset
			// 22.
			input_stream.read(new byte[skip_bytes]);
			
			byte[] um_file_len_cache = new byte[4];
			input_stream.read(um_file_len_cache);
			

			// The four bytes are combined least significant first: 0x10 0x27 0x00 0x00 gives 16 +
			// 39 × 256 = 10000. Masking the top byte with 0xFFL makes the sum long, so a top byte
			// of 0x80 yields 2147483648, not a negative value.
			return (um_file_len_cache[0] & 0xFF) + (um_file_len_cache[1] & 0xFF) * 16 * 16
					+ (um_file_len_cache[2] & 0xFF) * 16 * 16 * 16 * 16 + (um_file_len_cache[3] & 0xFFL) * 16 * 16 * 16 * 16 * 16 * 16;
		} catch (IOException e) {
			input_stream.close();
			e.printStackTrace();
		}

		return 0;
	}

	// Returns null when the asset cannot be opened, so callers get null rather than an exception.
	public static InputStream getAssetsFileInputStream(Context context, String file_name) {
		InputStream input_stream = null;
		mContext = context; 
		
		try {
			
			
			input_stream = context.getAssets().open(file_name);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return input_stream;
	}
	
	// A non-empty asset listing is treated as a directory: it is created under newPath and each
	// entry is copied recursively. An empty listing is treated as a single file. The result is
	// true on success and false on any exception.
	public static boolean copyFilesFassets(Context context,String oldPath,String newPath) { 
		try { 
			String fileNames[] = context.getAssets().list(oldPath);
			if (fileNames.length > 0) {
				new File(newPath).mkdirs();
				for (String fileName : fileNames) { 
					copyFilesFassets(context,oldPath + File.separator + fileName,newPath+File.separator+fileName); 
				} 
			} else {
				InputStream is = context.getAssets().open(oldPath); 
				FileOutputStream fos = new FileOutputStream(new File(newPath)); 
				byte[] buffer = new byte[1024]; 
				int byteCount=0; 
				while((byteCount=is.read(buffer))!=-1) {
					fos.write(buffer, 0, byteCount);
					fos.flush();
				} 
				fos.flush();
				is.close(); 
				fos.close(); 
			} 
			return true; 
			
		} catch (Exception e) { 
			e.printStackTrace();
		} 
		
		return false;
	} 

	// Copies in 2048-byte chunks until read returns 0 or less, then closes both streams, so the
	// caller must not reuse input_stream. On an exception the streams are left as they are.
	public static void save_input_stream_2_file(InputStream input_stream, String out_put_file) {
		FileOutputStream output_file_stream = null;

		try {
			output_file_stream = new FileOutputStream(out_put_file);

			byte[] file_byte_cache = new byte[2048];
			int read_len = 0;
			while ((read_len = input_stream.read(file_byte_cache)) > 0) {
				output_file_stream.write(file_byte_cache, 0, read_len);
				output_file_stream.flush();
			}

			output_file_stream.close();
			input_stream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static void showLog(String tag, String content) {
		if (canShowLog) {
			// The suffix is appended to every tag, so TAG "FileUtils_xyz" logs as
			// "FileUtils_xyz_xyz"; error level is used whatever the content.
			Log.e(tag + "_xyz", content);
		}
		
	}


	// Reverses the byte order of a 32-bit int
	public static int yiwei(int j) {
		// Each pass shifts the low byte of j into m: 0x11223344 becomes 0x44, 0x4433, 0x443322,
		// then 0x44332211. The arithmetic shift on negative j does not matter, because only the
		// low byte is taken each time.
		int m = 0;
		for (int i = 0; i < 4; i++) {
			m = m << 8;
			m += j & 0xFF;
			j = j >> 8;
		}
		return m;
	}

}
