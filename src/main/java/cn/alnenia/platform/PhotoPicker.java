/*
 * Drives the avatar image flow through activity results: take a photo or pick one from the
 * gallery, then crop it to a 200 by 200 square and hand the cropped file's path to the avatar
 * agent. Launches use request codes 3022 for the camera, 3024 for the gallery and 3021 for the
 * crop. A missing storage or camera permission triggers a permission request with code 10003 or
 * 10004 instead. The handlers rely on static fields set at launch: onCameraCaptured needs
 * cameraUri from takePhoto, and onCropped needs cropUri from createCropIntent.
 */
package cn.alnenia.platform;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取照片或拍照工具类
 * **/

public class PhotoPicker {
	private static Uri cameraUri;
	private static Uri cropUri;
	
	/**
	 * Creates an empty .jpg in the app's external Pictures/OriPicture folder; createTempFile adds
	 * a unique part after the timestamp prefix, so two calls in the same second still get distinct
	 * files.
	 */
	private static File createOriginalPictureFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String savePicName = "HomePic_" + timeStamp;

		final File picStorageDir = new File(
				UnityPlayer.currentActivity.getExternalFilesDir(
						Environment.DIRECTORY_PICTURES).getAbsolutePath()
						+ "/OriPicture");
		if (!picStorageDir.exists()) {
			picStorageDir.mkdirs();
		}

		File image = File.createTempFile(savePicName, // 前缀
				".jpg", // 后缀
				picStorageDir // 路径
		);
		return image;
	}

	/**
	 * A plain get-content request for any image type; pickFromGallery launches it with code 3024.
	 */
	public static Intent createPickImageIntent() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");

		return intent;
	}

	/**
	 * 从intent的data中获取图片路径
	 */
	private String getPathFromIntent(Intent data) {
		return queryDataPath(data.getData(), null);
	}

	/**
	 * 从intent中获取文档路径
	 */
	@TargetApi(19)
	private String resolveDocumentPath(Intent data) throws Exception {
		Uri uri = data.getData();
		String path = null;
		// DocumentProvider
		if (DocumentsContract
				.isDocumentUri(UnityPlayer.currentActivity, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.providers.media.documents".equals(uri
					.getAuthority())) {
				// Media document ids look like "image:57"; the part after the colon becomes the
				// selection "_id=57" against external images.
				String[] split = docId.split(":");
				String selection = "_id=" + split[1];
			path = queryDataPath(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
			} else if ("com.android.providers.downloads.documents"
					.equals(uri.getAuthority())) {
				// Download document ids are parsed as a number; a non-numeric id throws, and the
				// catch in onGalleryResult reports a failed upload.
				Uri contentUri = ContentUris.withAppendedId(
					Uri.parse("content://downloads/public_downloads"),
						Long.valueOf(docId));
				path = queryDataPath(contentUri, null);
			}
			return path;
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			path = queryDataPath(uri, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		}
		return path;
	}

	/**
	 * 查询url对应的值
	 */
	private String queryDataPath(Uri uri, String selection) {
		// Returns the DATA column of the first row, or null when the query gives no cursor or no
		// rows; the cursor is closed either way.
		Cursor cr = UnityPlayer.currentActivity.getContentResolver()
				.query(uri, null, selection, null, null);
		if (cr != null) {
			try {
				if (cr.moveToFirst()) {
					return cr.getString(cr.getColumnIndex(MediaStore.Images.Media.DATA));
				}
			} finally {
				cr.close();
			}
		}
		return null;
	}

	// 裁剪完uri
	public static Intent createCropIntent(Uri inUri) {
		final Intent intent = new Intent("com.android.camera.action.CROP");
		File cropFile = null;
		try {
			cropFile = createCropPictureFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the crop file cannot be created, the plain crop-action intent is returned with no
		// image, extras or output, and cropUri keeps its previous value.
		if (cropFile != null) {
			cropUri = Uri.fromFile(cropFile);
			intent.setDataAndType(inUri, "image/*");
			intent.putExtra("crop", true);
			// Requests a 1:1 square scaled to 200 by 200, written to cropUri instead of being
			// returned in the result.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
			// Lets the crop app read the input URI and write the output.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
					| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			return intent;
		}
		return intent;

	}

	private static File createCropPictureFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String savePicName = "HomePic_" + timeStamp;

		final File picStorageDir = new File(
				UnityPlayer.currentActivity.getExternalFilesDir(
						Environment.DIRECTORY_PICTURES).getAbsolutePath()
						+ "/CropPicture");
		if (!picStorageDir.exists()) {
			picStorageDir.mkdirs();
		}

		File image = File.createTempFile(savePicName, // 前缀
				".jpg", // 后缀
				picStorageDir // 路径
		);
		return image;

	}

	protected void startCrop(Uri inUri) {

		try {
			Intent cropIntent = createCropIntent(inUri);
			// Request code 3021 marks crop results. Any launch failure, such as no app handling
			// the crop action, is printed and reported as a failed avatar upload.
			Platform.getInstance().mainActivity.startActivityForResult(
					cropIntent, 3021);

		} catch (Exception e) {
			e.printStackTrace();
			new cn.alnenia.platform.callback.AvatarCallback().onAvatarUploadResult(2, null);
		}

	}

	// 拍照完，裁剪
	public void onCameraCaptured(Intent data) {
		// Both camera handlers ignore the intent and crop the file that takePhoto registered as
		// cameraUri.
		startCrop(cameraUri);
	}

	// 拍照完，裁剪
	public void onCameraCaptured2(Intent data) {
		startCrop(cameraUri);
	}

	// 选择完，裁剪
	public void onGalleryResult(Intent data) {
		// A null intent returns without starting a crop or sending any report.
		if (data == null) {
			return;
		}
		String imagePath = "";
		try {
			// From KitKat on, the result may be a document URI, which resolveDocumentPath unpacks;
			// older versions query the URI directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				imagePath = resolveDocumentPath(data);
			} else {
				imagePath = getPathFromIntent(data);
			}
			Uri uri;
			// A null path from either resolver makes new File throw; the catch below reports a
			// failed avatar upload and no crop starts.
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){ // 7.0 以上需通过 FileProvider 根据路径生成Uri
				uri = FileProvider.getUriForFile(
						UnityPlayer.currentActivity,
						UnityPlayer.currentActivity.getPackageName()
								+ ".provider", new File(imagePath));
			}else{
				uri = Uri.fromFile(new File(imagePath));
			}
			startCrop(uri);
		} catch (Exception e) {
			e.printStackTrace();
			new cn.alnenia.platform.callback.AvatarCallback().onAvatarUploadResult(2, null);
		}
	}

	public void pickFromGallery() {
		List<String> permissionList = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(
				UnityPlayer.currentActivity.getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (ContextCompat.checkSelfPermission(
				UnityPlayer.currentActivity.getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		// The gallery opens only when both storage permissions are granted; otherwise permissions
		// are requested and nothing is launched.
		if (permissionList.size() == 0) {
			Intent intent = createPickImageIntent();
			Platform.getInstance().mainActivity.startActivityForResult(intent,
					3024);
		} else {
			// 动态申请 去读写手机的权限
			ActivityCompat.requestPermissions(
					UnityPlayer.currentActivity,
					permissionList.toArray(new String[permissionList.size()]),
					10003);

		}
	}

	// 真正拍照动作
	public void takePhoto() {
		List<String> permissionList = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(
				UnityPlayer.currentActivity.getApplicationContext(),
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.CAMERA);
		}
		if (ContextCompat.checkSelfPermission(
				UnityPlayer.currentActivity.getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (ContextCompat.checkSelfPermission(
				UnityPlayer.currentActivity.getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permissionList.size() == 0) {
			Intent takePhotoIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			File picFile = null;
			try {
				picFile = createOriginalPictureFile();

			} catch (IOException e) {
				e.printStackTrace();
			}

			// If the file cannot be created, the camera is not launched and nothing is reported.
			if (picFile != null) {
				// Before Android 7.0 a file URI is passed; from 7.0 on, the URI comes from the
				// app's FileProvider authority, which is the package name plus ".provider".
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					cameraUri = Uri.fromFile(picFile);
				} else {
					cameraUri = FileProvider.getUriForFile(
							UnityPlayer.currentActivity,
							UnityPlayer.currentActivity.getPackageName()
									+ ".provider", picFile);

				}

				takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
						| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

				Platform.getInstance().mainActivity.startActivityForResult(
						takePhotoIntent, 3022);
			}
		} else {
			// 动态申请 去读写手机的权限
			ActivityCompat.requestPermissions(
					UnityPlayer.currentActivity,
					permissionList.toArray(new String[permissionList.size()]),
					10004);
		}
	}

	public void onCropped(Intent data) {
		if (data == null) {
			return;
		}

		// Passes the path of the file the crop wrote, found through the static cropUri set when
		// the crop intent was built.
		Platform.getInstance().GetAcatarAgent().onAvatarCropped(cropUri.getPath());
	}
}
