package unity.sb2420texas;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Queries the Samsung store's content provider synchronously and keeps every result field as a
 * string.
 */
public class NativeSamsungImplementer {
	
    // параметры провайдера Samsung и ключи результата
	final String AUTHORITY = "com.sec.android.app.samsungapps.provider.ASAA";
	final String QUERY_SETTINGS = "settings";
	final String URI_SETTINGS = "content://com.sec.android.app.samsungapps.provider.ASAA/settings";
	final String METHOD_GET_AGE_SIGNAL_RESULT = "getAgeSignalResult";
	final String KEY_RESULT_USER_STATUS = "userStatus";
	final String KEY_RESULT_AGE_LOWER = "ageLower";
	final String KEY_RESULT_AGE_UPPER = "ageUpper";
	final String KEY_RESULT_APPROVAL_DATE = "mostRecentApprovalDate";
	final String KEY_RESULT_INSTALLID = "installID";
	
    private String _userStatus;
	private String _ageLower;
	private String _ageUpper;
	private String _approvalDate;
	private String _installID;
	private String _resultMessage;
	
	// в этом поле будет код ошибки запроса
	private int _customRequestError;
	
	// это текущее состояние запроса к Samsung Age Signals API
	// возможные состояния - 0-none, 1-started, 2-successNativeAndroid, 3-errorNativeAndroid
	private int _requestState;
	
	// это вспомогательное значение по умолчанию, если какого-то поля нет в ответе
	// для текстовых полей - пустая строка
	private String _noneValue = "";
	
	// контекст для доступа к PackageManager и ContentResolver
	private Context _context;
	
	// здесь лог, для нашего провайдера
	private void callLog(String message) {
		Log.i("sb2420Texas", "Samsung, " + message);
	}

	// конструктор
	public NativeSamsungImplementer(Context context) {
		
		super();
		_context = context;
		
		// значения по умолчанию для полей этого класса
		_requestState = 0;
	}
   
	// проверяет, что провайдер Age Signals доступен (версия в meta-data не ниже 1.0)
	private boolean checkProviderAvailable() {
		
		// logs
		callLog("checkProviderAvailable start");

		// Version stays 0 when the package is missing or has no meta-data, so either case reads as
		// unsupported.
		float version = (float) 0.0;
	
		ApplicationInfo appInformation = null;
		try {
			appInformation = _context.getPackageManager().getApplicationInfo(
			"com.sec.android.app.samsungapps", PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			callLog("checkProviderAvailable exception: '" + e.getMessage() + "'");
		}

		if (appInformation != null) {
			Bundle bundle = appInformation.metaData;
			if (bundle != null) {
				version = bundle.getFloat("com.sec.android.app.samsungapps.AccountabilityActProvider.version",(float) 0.0);
				callLog("checkProviderAvailable version: '" + version + "'");
			}
			else {
				callLog("checkProviderAvailable bundle is null");
			}
		}

		// Only a declared version of 1.0 or higher counts as available.
		boolean isSupported = version >= 1.0;
		callLog("checkProviderAvailable isSupported: " + isSupported);
		return isSupported;
	}
	
	// getAgeLower
	public String getAgeLower() {
		return _ageLower;
	}
	
	// запрос результата через ContentResolver.call
	public void getAgeSignalResult() {
		
		callLog("getAgeSignalResult start");
		// Reset comes first so no value from an earlier call survives a failed one.
		this.reset();
		
		// установили состояние запроса, по сути начали запрос
		_requestState = 1;
		
		// temp values
		String noneValue = _noneValue;
		String userStatus = "CUSTOM_NONE";
		String ageLower = noneValue;
		String ageUpper = noneValue;
		String approvalDate = noneValue;
		String installID = noneValue;
		String resultMessage = noneValue;
		// -1 never survives, because every exit sets 1, 3, 4 or 0.
		int customRequestError = -1;
		
		// The loop is while(true), but every path ends in break, so the body runs once.
		do {
			
			// проверяем доступность провайдера
			boolean result = checkProviderAvailable();
			if (!result) {
				
				// и если не получилось - логируем ошибку
				callLog("checkProviderAvailable == false, " + "requestState: '3', userStatus: 'CUSTOM_NONE'");
				
				// провайдер недоступен
				customRequestError = 1;
				
				// и выходим из цикла
				break;
			}

			// contentResolver call
			ContentResolver contentResolver = _context.getContentResolver();
			
			// содержимое результата
			Bundle resultContent = null;

			// попытка получить данные
			try {
				Uri uri = Uri.parse(URI_SETTINGS);
				resultContent = contentResolver.call(uri, METHOD_GET_AGE_SIGNAL_RESULT, null, null);
			} catch (Exception e) {
				// After an exception resultContent stays null. The request then ends as error 3,
				// with the exception message kept as resultMessage.
				resultMessage = e.getMessage();
				callLog("contentResolver.call exception: '" + resultMessage + "'");
			}
			
			// если пришел null - логируем и выходим
			if (resultContent == null) {

				callLog("resultBundle == null");
				customRequestError = 3;
				break;
			}
			
			// если пришел не ноль, значит произошла ошибка, пытаемся ее распарсить, и выходим из цикла
			int resultCode = resultContent.getInt("result_code", 1);
			if (resultCode != 0) {
				resultMessage = resultContent.getString("result_message", noneValue);
				callLog("resultCode == 1");
				customRequestError = 4;
				break;
			}

			// ок, пробуем получить поля success в ответе
			userStatus = resultContent.getString(KEY_RESULT_USER_STATUS, "CUSTOM_NONE");
			ageLower = resultContent.getString(KEY_RESULT_AGE_LOWER, noneValue);
			ageUpper = resultContent.getString(KEY_RESULT_AGE_UPPER, noneValue);
			approvalDate = resultContent.getString(KEY_RESULT_APPROVAL_DATE, noneValue);
			installID = resultContent.getString(KEY_RESULT_INSTALLID, noneValue);
			callLog("success, userStatus: '" + userStatus + "', ageLower: '" + ageLower + "', ageUpper: '" + ageUpper + "', approvalDate: '" + approvalDate + "', installID: '" + installID + "'");
			
			// покинули цикл
			customRequestError = 0;
			break;
			
		} while (true);
		
		// установили состояние запроса: 2 при успехе, иначе 3
		_requestState = (customRequestError == 0) ? 2 : 3;
		_userStatus = userStatus;
		_ageLower = ageLower;
		_ageUpper = ageUpper;
		_approvalDate = approvalDate;
		_installID = installID;
		_resultMessage = resultMessage;
		_customRequestError = customRequestError;
	}
	
	// getAgeUpper
	public String getAgeUpper() {
		return _ageUpper;
	}
	
	// getApprovalDate
	public String getApprovalDate() {
		return _approvalDate;
	}
    
    // getCustomRequestError
	public int getCustomRequestError() {
		return _customRequestError;
	}
	
    // getInstallID
	public String getInstallID() {
		return _installID;
	}

    // getRequestState
	public int getRequestState() {
		return _requestState;
	}
	
    // getResultMessage
	public String getResultMessage() {
		return _resultMessage;
	}
	
    // getUserStatus
	public String getUserStatus() {
		return _userStatus;
	}

	// reset
	public void reset() {
        
		callLog("reset");
		_requestState = 0;
		// "CUSTOM_NONE" marks that no status was received, distinct from the empty strings used
		// for the other fields.
		_userStatus = "CUSTOM_NONE";
		_ageLower = _noneValue;
		_ageUpper = _noneValue;
		_approvalDate = _noneValue;
		_installID = _noneValue;
		_resultMessage = _noneValue;
		_customRequestError = 0;
	}
}
