/*
 * Static helpers that query the Android PackageManager and start activities. They check whether
 * packages, components or intents resolve, and read version, label and icon data. They find the
 * current process name, open URL, store, settings and install screens, and request a permission.
 * Each method notes a start time and, before every return, prints the elapsed milliseconds with a
 * decoded suffix only if that exceeds a fixed threshold. Many methods catch failures and return a
 * default (false, 0, "" or null) instead of throwing. The only shared state is a cached install
 * time, and several launchers route their start through startActivitySafely.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2{
	
	/**
	 * Cache for getFirstInstallTime, where 0 means not loaded yet. A successful lookup is stored
	 * and reused for the rest of the process, while a failed lookup leaves it at 0 so the next
	 * call tries again.
	 */
	private static long firstInstallTime = 0L;

	
	/**
	 * Builds an intent from a decoded action and a decoded URI and returns true when some activity
	 * resolves it; nothing is started.
	 */
	public static boolean canResolveMarket(Context context)
	{
	long beginTimes = System.currentTimeMillis();
	 Uri uri = Uri.parse(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
     Intent intent = new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }), uri);
     boolean isCanResolve = (intent.resolveActivity(context.getPackageManager()) != null);
	  long endTimes = (System.currentTimeMillis() - beginTimes);
	  // Only a call that takes longer than this threshold prints. The same check comes before
	  // every return below and never changes the returned value.
	  if (endTimes > 1695351122754L)
	  {
	    System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	  }
	  return isCanResolve;
	}
	
	public static boolean isPackageInstalled(Context paramContext, String paramString) {
	    long beginTimes = System.currentTimeMillis();
		PackageInfo packageInfo = null;
	    // A null context or package name returns false without touching the PackageManager.
	    if ((paramContext == null) || (paramString == null)) {
	    	long endTimes = (System.currentTimeMillis() - beginTimes);
	    	if (endTimes > 1695351122754L)
		    {
		      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		    }
	    	return false;
	    }
	    
		try {
			// For a package that is not installed, getPackageInfo throws NameNotFoundException.
			// The empty catch leaves packageInfo null, so the result is false. Flags 0 ask for no
			// extra data.
			packageInfo = paramContext.getPackageManager().getPackageInfo(paramString, 0);
		} catch (Exception e) {
		}
		boolean bool = false;
		if (packageInfo != null) {
		      bool = true;
		}
		
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return bool;
	}
	
	/**
	 * Returns true only when the string is non-null and startActivity returns without throwing;
	 * any exception from the start gives false.
	 */
	public static boolean openUrl(Context paramContext, String paramString) {
	    long beginTimes = System.currentTimeMillis();
		boolean bool1 = false;
		if (paramString == null)
	    {
	      long endTimes = (System.currentTimeMillis() - beginTimes);
	      if (endTimes > 1695351122754L)
	      {
	        System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	      }
	      return false;
	    } 
			
		boolean bool = true;
		Uri uri = Uri.parse(paramString);
		if (uri != null) {
			// paramString is reused to hold the decoded action, so from here on the URL lives only
			// in uri.
			paramString = StringDecoder.decode(new byte[] { }, new byte[] { });
			Intent intent = new Intent(paramString, uri);
			// NEW_TASK lets the start work from a non-Activity context such as an Application;
			// without it such a start throws, which the catch turns into false.
			int i = Intent.FLAG_ACTIVITY_NEW_TASK;
			intent.setFlags(i);
			
		try {
				paramContext.startActivity(intent);
		} catch (Exception e) {
				e.printStackTrace();
				bool = false;
		}
				bool1 = bool;
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return bool1;
	}
	
	/**
	 * Returns 0 when the package is unknown or the lookup fails. This reads the int versionCode
	 * field, which Android deprecated in API 28 in favour of getLongVersionCode.
	 */
	public static int getVersionCode(Context context, String packageName) {
		long beginTimes = System.currentTimeMillis();
	    int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return versionCode;
	}

	public static String getVersionName(Context context, String packageName) {
		long beginTimes = System.currentTimeMillis();
		 String versionName = "";
		 try {
			// The default "" is kept only when the lookup throws; a package that declares no
			// version name yields null here.
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return versionName;
	}
	
	//当跳转到无法解析的页面,会崩溃,增加try catch来进行保护
	public static boolean startActivitySafely(Context context, Intent intent) {
		// Any exception from startActivity, such as ActivityNotFoundException for an unresolved
		// intent, gives false; the intent itself is not changed.
		long beginTimes = System.currentTimeMillis();

	    try {
	    	context.startActivity(intent);
	    }
	    catch (Exception e) {
	        e.printStackTrace();
        	long endTimes = (System.currentTimeMillis() - beginTimes);
			if (endTimes > 1695351122754L)
			{
			  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
	      return false;
	    }
	    long endTimes = (System.currentTimeMillis() - beginTimes);
		if  (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return true;
	}

	// android 9.0以后获取方式有变，提供新的接口
	public static String getProcessName(Context cxt) {
		// Tries up to four sources in order. On API 28+ it uses Application.getProcessName. It
		// then reads a file named from the pid, then searches the running-process list for this
		// pid, and uses reflection only if that list is null. It returns the first non-empty name
		// found.
		long beginTimes = System.currentTimeMillis();
		if (Build.VERSION.SDK_INT >= 28){
			String processName = Application.getProcessName();
			if(!TextUtils.isEmpty(processName)){
				long endTimes = (System.currentTimeMillis() - beginTimes);
				if (endTimes > 1695351122754L)
				{
				  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				}
				return processName;
			}
		}

		try{
			String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			int processNo = android.os.Process.myPid();
			String suffix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			// The path is a decoded prefix, the current pid and a decoded suffix. Only the first
			// line is read and trimmed.
			File cmdlineFile = new File(prefix + processNo + suffix);
			BufferedReader mBufferReader = new BufferedReader(new FileReader(cmdlineFile));
			// An empty file makes readLine return null, and the resulting exception is caught
			// below, so control falls through to the ActivityManager lookup.
			String curProcessName = mBufferReader.readLine().trim();
			mBufferReader.close();
			if (!TextUtils.isEmpty(curProcessName)){
				long endTimes = (System.currentTimeMillis() - beginTimes);
				if (endTimes > 1695351122754L)
				{
				  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
				}
				return curProcessName;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		//读文件失败时才走此步骤，通过ActivityManager查找当前进程
		int pid = android.os.Process.myPid();
		String currentProcName = null;

		// The decoded service name is used to fetch a system service, which is cast to
		// ActivityManager.
		ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		List<ActivityManager.RunningAppProcessInfo> procs = mActivityManager.getRunningAppProcesses();
		// A null list goes straight to reflection. A non-null list with no entry for this pid
		// falls through to the final null.
		if(procs != null){
			for (ActivityManager.RunningAppProcessInfo procInfo : procs) {
				if (procInfo.pid == pid) {
					currentProcName = procInfo.processName;
					long endTimes = (System.currentTimeMillis() - beginTimes);
					if (endTimes > 1695351122754L)
					{
					  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
					}
					return currentProcName;
				}
			}
		}
		else{
			currentProcName = getProcessNameByReflection();
			long endTimes = (System.currentTimeMillis() - beginTimes);
			if (endTimes > 1695351122754L)
			{
			  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return currentProcName;
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return null;
	}

	/**
	 * 	通过反射获取进程名
	 */
	public static String getProcessNameByReflection() {
		long beginTimes = System.currentTimeMillis();
		String processName = null;

		try {
			// Loads a decoded class name with initialisation off through Application's class
			// loader, then finds a decoded method with no parameters.
			final Method declaredMethod = Class.forName(StringDecoder.decode(new byte[] {  }, new byte[] {  }), false, Application.class.getClassLoader())
					.getDeclaredMethod(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			declaredMethod.setAccessible(true);
			// The null receiver means the method must be static. Any Throwable, from a missing
			// class to a refused access, is swallowed and leaves processName null.
			final Object invoke = declaredMethod.invoke(null);
			// A non-String result is ignored and null is returned.
			if (invoke instanceof String) {
				processName = (String) invoke;
			}
		} catch (Throwable e) {
		}

		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return processName;
	}
	
	public static String getExternalStorageDir() {
		long beginTimes = System.currentTimeMillis();
	    String sdcardPath = null;
	    String state = Environment.getExternalStorageState();
	    // Returns the external storage path only when the state string equals the decoded value,
	    // ignoring case; otherwise it returns null.
	    if (state.equalsIgnoreCase(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
	      sdcardPath = Environment.getExternalStorageDirectory().toString();
	    }
	    long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	    return sdcardPath;
	}
	
	//先用第一个地址打开，无法解析时换用第二个地址
	public static void openMarketPage(Context context,String packageName)
	{
		long beginTimes = System.currentTimeMillis();
	    // The first URI is a decoded prefix plus the package name. Resolving before starting is
	    // what allows the fallback to the second prefix.
	    String uriStr = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + packageName;
	    Uri uri = Uri.parse(uriStr);
	    Intent intent = new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    intent.setData(uri);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
	    if (intent.resolveActivity(context.getPackageManager()) != null) {
	    	startActivitySafely(context, intent);
		}
	    else{
	    	// The same intent is reused: its action stays and only the data is replaced. If
	    	// neither URI resolves, nothing is started and the caller is not told.
	    	uriStr = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + packageName;
	    	uri = Uri.parse(uriStr);
		    intent.setData(uri);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    if (intent.resolveActivity(context.getPackageManager()) != null) {
		    	startActivitySafely(context, intent);
			}
	    }
	    long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	public static void openMarketForSelf(Context context)
	{
		long beginTimes = System.currentTimeMillis();
	    // Follows the same two-step resolve-then-start flow as openMarketPage, built on the
	    // caller's own package name.
	    String uriStr = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + context.getPackageName();
	    Uri uri = Uri.parse(uriStr);
	    Intent intent = new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    intent.setData(uri);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
	    if (intent.resolveActivity(context.getPackageManager()) != null) {
	    	startActivitySafely(context, intent);
		}
	    else{
	    	uriStr = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + context.getPackageName();
	    	uri = Uri.parse(uriStr);
		    intent.setData(uri);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    if (intent.resolveActivity(context.getPackageManager()) != null) {
		    	startActivitySafely(context, intent);
			}
	    }
	    long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	// 启动应用
	public static boolean launchApp(Context mContext, String pkgName) {
		// When the package has no launcher entry or is not installed, the launch intent lookup
		// gives null. The exception the start then raises is caught, so the method returns false.
		long beginTimes = System.currentTimeMillis();
		boolean flag = true;
		try {
			Intent i = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
			mContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return flag;
	}

	/**
	 * Builds an explicit intent for the component and returns true only if queryIntentActivities
	 * finds at least one match. Null inputs, an empty or null list, or an exception all give
	 * false.
	 */
	public static boolean isComponentResolvable(Context context, ComponentName component) {
		long beginTimes = System.currentTimeMillis();
		if (context == null || component == null)
		{
		  long endTimes = (System.currentTimeMillis() - beginTimes);
		  if (endTimes > 1695351122754L)
		  {
		    System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		  }
		  return false;
		}
		try
		{
		  PackageManager pm = context.getPackageManager();
		  Intent intent = new Intent();
		  intent.setComponent(component);
		  List<ResolveInfo> resolvedApps = pm.queryIntentActivities(intent, 0);
		  if ((resolvedApps != null) && (!resolvedApps.isEmpty()))
		  {
		    long endTimes = (System.currentTimeMillis() - beginTimes);
		    if (endTimes > 1695351122754L)
		    {
		      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		    }
		    return true;
		  }
		}
		catch (Exception e)
		{
		  e.printStackTrace();

		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return false;
	}

	// 获取应用图标
	public static Drawable getAppIcon(Context context, String packageName) {
		// Returns null for null inputs, an unknown package, or an OutOfMemoryError while loading
		// the drawable, which is swallowed silently.
		long beginTimes = System.currentTimeMillis();
		Drawable icon = null;
		if (context == null || packageName == null)
		{
			long endTimes = (System.currentTimeMillis() - beginTimes);
			if (endTimes > 1695351122754L)
			{
			  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return null;
		}
		try {
			PackageManager pm = context.getPackageManager();
			icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
		}
		catch (Exception e){
			e.printStackTrace();
		}catch (OutOfMemoryError e){
			
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return icon;
	}
	
	public static Drawable getActivityIcon2(Context context, ComponentName name) {
		long beginTimes = System.currentTimeMillis();
		Drawable icon = null;
		if (context == null || name == null)
		{
			long endTimes = (System.currentTimeMillis() - beginTimes);
			if (endTimes > 1695351122754L)
			{
			  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return null;
		}
		try {
			PackageManager pm = context.getPackageManager();
			// getActivityIcon throws NameNotFoundException for an unknown component, which leaves
			// icon null.
			icon = pm.getActivityIcon(name);
		}
		catch (Exception e){
			e.printStackTrace();
		}catch (OutOfMemoryError e){
			
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return icon;
	}
	
	/**
	 * The id refers to the target package's own resources, so it must be resolved against that
	 * package's Resources, not the caller's. A result of 0 means no icon or failure.
	 */
	public static int getAppIconResId(Context context,String packageName)
	{
		long beginTimes = System.currentTimeMillis();
		int iconResId = 0;
		if (context == null || packageName == null)
		{
		  long endTimes = (System.currentTimeMillis() - beginTimes);
		  if (endTimes > 1695351122754L)
		  {
		    System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		  }
		  return 0;
		}
		try
		{
		  PackageManager pm = context.getPackageManager();
		  ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
		  iconResId = appInfo.icon;
		}
		catch (Exception e)
		{
		  e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{

		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return iconResId;
	}

	// 获得应用名
	public static String getAppName(Context context, String packageName) {
		// Any failure, including a null context or unknown package, is caught and returns "".
		long beginTimes = System.currentTimeMillis();
		String apkName = "";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
			apkName = pm.getApplicationLabel(appInfo).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122754L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return apkName;
	}
	
	/**
	 * Unlike most methods here, the PackageManager call is not wrapped in a try, and the result is
	 * null when the package has no launcher entry.
	 */
	public static Intent getLaunchIntent(String packageName, Context context) {
		long beginTimes = System.currentTimeMillis();
		if ((packageName == null) || (context == null))
		{
	    long endTimes = (System.currentTimeMillis() - beginTimes);
	    if (endTimes > 1695351122755L)
	    {
	      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    }
	    return null;
		}
		Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return localIntent;
	}

	public static void openSettingsScreen(Context context){
		long beginTimes = System.currentTimeMillis();
		// The result of startActivitySafely is dropped, so a failed start goes unreported to the
		// caller.
		Intent in= new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivitySafely(context, in);
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
	/**
	     * 获取本程序安装时间
	 * @return 安装时间
	     */
	public static long getFirstInstallTime(Context c){
		// The local copy shadows the static field, and any non-zero cached value is returned
		// immediately.
		long beginTimes = System.currentTimeMillis();
		long firstInstallTime = AppUtils2.firstInstallTime;
		if (firstInstallTime != 0L)
	    {
	      long endTimes = (System.currentTimeMillis() - beginTimes);
	      if (endTimes > 1695351122755L)
	      {
	        System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	      return firstInstallTime;
	    }
		
		PackageManager pm= c.getPackageManager();
		// The -1 default is only local. On failure the method returns the static field, which is
		// still 0, not -1.
		long firstInstallTimeMills=-1;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(c.getPackageName(), 0);
			firstInstallTimeMills=packageInfo.firstInstallTime;
			long lastUpdateTimeMills=packageInfo.lastUpdateTime;

			// Logs both the first install and last update times under decoded tag and label text.
			// Only the install time is cached.
			TagLogger.logDebug(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + firstInstallTimeMills+StringDecoder.decode(new byte[] {  }, new byte[] {  })+lastUpdateTimeMills);
			AppUtils2.firstInstallTime = firstInstallTimeMills;

		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return AppUtils2.firstInstallTime;
	}

	/**
	 * 获取应用的名称
	 * Get application's name.<br/>
	 *
	 * 如果失败，则返回空字符串
	 * If failed, this method will return an empty String.
	 *
	 * @param context 上下文对象(Context)
	 * @param appInfo 应用程序信息(ApplicationInfo)
	 * @return appLabel 应用名称(String)
	 */
	public static String getAppLabel(Context context, ApplicationInfo appInfo) {
		// Null inputs give "". A null label from loadLabel also maps to "", so callers never
		// receive null.
		long beginTimes = System.currentTimeMillis();
		if ((context == null) || (appInfo == null))
	    {
	      long endTimes = (System.currentTimeMillis() - beginTimes);
	      if (endTimes > 1695351122755L)
	      {
	        System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	      }
	      return "";
	    }
		CharSequence label = appInfo.loadLabel(context.getPackageManager());
	    String appLabel = "";
	    if (label != null)
	    {
	      appLabel = label.toString();
	    }
	    long endTimes = (System.currentTimeMillis() - beginTimes);
	    if (endTimes > 1695351122755L)
	    {
	      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    }
	    return appLabel;
	}
	
	/**
	 * 获取应用的图标<br/>
	 * context或appInfo为空时返回null
	 *
	 * @param context
	 *            上下文对象(Context)
	 * @param appInfo
	 *            应用程序信息(ApplicationInfo)
	 * @return appIcon Drawable
	 */
	public static Drawable getAppIconFromInfo(Context context, ApplicationInfo appInfo) {
		// No try is used, so exceptions from loadIcon reach the caller; only null inputs are
		// screened.
		long beginTimes = System.currentTimeMillis();
		if ((context == null) || (appInfo == null))
	    {
	      long endTimes = (System.currentTimeMillis() - beginTimes);
	      if (endTimes > 1695351122755L)
	      {
	        System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	      }
	      return null;
	    }
	    Drawable appIcon = appInfo.loadIcon(context.getPackageManager());
	    long endTimes = (System.currentTimeMillis() - beginTimes);
	    if (endTimes > 1695351122755L)
	    {
	      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    }
	    return appIcon;
	}
	
	/**
	 * A null context gives null, not an empty list. Packages with FLAG_SYSTEM set are left out,
	 * including system apps that have been updated. On Android 11+ getInstalledPackages only lists
	 * packages visible to this app.
	 */
	public static List<String> getNonSystemPackages(Context context){
		long beginTimes = System.currentTimeMillis();
		if (context == null){
			long endTimes = (System.currentTimeMillis() - beginTimes);
			if (endTimes > 1695351122755L)
			{
			  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			}
			return null;
		}
		List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
		List<String> packageList = new ArrayList<String>();
		for(PackageInfo info : packageInfoList){
			if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
				packageList.add(info.packageName);
			}
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
		return packageList;
	}
	
	public static Intent getInstallIntent(Context context, File file) {
		long beginTimes = System.currentTimeMillis();
	    // The intent and its flags are set before validation, so a null context or a missing or
	    // non-regular file still returns this intent, but with no data.
	    Intent intent = new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read the content URI made in
	    // the FileProvider branch.
	    int flag=Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
	    intent.setFlags(flag);
	    if ((context == null) || (!file.exists()) || (!file.isFile()))
	    {
	      long endTimes = (System.currentTimeMillis() - beginTimes);
	      if (endTimes > 1695351122755L)
	      {
	        System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	      }
	      return intent;
	    }
	    
	    Uri data=null;
	    //7.0以下使用 file:// uri
	    if (context.getApplicationInfo().targetSdkVersion<24||Build.VERSION.SDK_INT<24)
	    {
	        // A file URI is used when either the app's targetSdkVersion or the device is below 24.
	        // From 24 on, passing a file URI to another app throws FileUriExposedException.
	        data=Uri.fromFile(file);
	    }else{
	    	//在清单文件<application中配置provider android:authorities 的packagename, 需要填写该属性值
	        data= FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[] {  }, new byte[] {  }), file);
	    }
		// setDataAndType is used because setData alone clears any type already set.
		String type = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		intent.setDataAndType(data, type);
	    long endTimes = (System.currentTimeMillis() - beginTimes);
	    if (endTimes > 1695351122755L)
	    {
	      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    }
	    return intent;
	}
	
	public static boolean installApk(Context context, File file) {
		long beginTimes = System.currentTimeMillis();
		Intent intent = getInstallIntent(context, file);
	    // The application context is used, so the NEW_TASK flag added in getInstallIntent is
	    // needed for the start to work; any failure returns false.
	    boolean result = startActivitySafely(context.getApplicationContext(), intent);
	    long endTimes = (System.currentTimeMillis() - beginTimes);
	    if (endTimes > 1695351122755L)
	    {
	      System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
	    }
	    return result;
	}
	
	public static void openActionIntent(Context context) {
		long beginTimes = System.currentTimeMillis();
		String action = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		Intent intent = new Intent(action);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Unlike the other launchers, this start is not guarded, so ActivityNotFoundException and
		// similar errors propagate to the caller.
		context.startActivity(intent);
		
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	/**
	 * 无权限情况下，请求权限，有权限则启动组件
	 */
	public static void startIfPermitted(Context context){
		// With the decoded permission granted, it starts an activity for a decoded action.
		// Otherwise it requests the permission, but only if the context is an Activity. A
		// non-Activity context without the permission does nothing.
		long beginTimes = System.currentTimeMillis();
		String permission = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED){
			Intent intent = new Intent(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
        }
		else if(context instanceof Activity){
			// Request code 1001 identifies this request when the result arrives in that Activity's
			// onRequestPermissionsResult.
			ActivityCompat.requestPermissions((Activity)context, new String[]{permission}, 1001);
		}
		long endTimes = (System.currentTimeMillis() - beginTimes);
		if (endTimes > 1695351122755L)
		{
		  System.out.println(endTimes + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
		}
	}
	
}
