package unity.sb2420texas;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import com.google.android.play.agesignals.AgeSignalsException;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;

import unnamed.ConsentListener;

/**
 * Holds the result of one age-signals request for callers that poll the getters. _requestState
 * goes 0 to 1, then to 2 on the success path or 3 on the failure path.
 */
public class NativeGoogleImplementer {
	
    // в этих полях хранятся результат запроса к Google Play Age Signals API
    private int _userStatus;
	private int _ageLower;
	private int _ageUpper;
	private long _mostRecentApprovalDate;
	private String _installID;
	private int _errorCode;
	
	// в этом поле будет код ошибки запроса
	private int _customRequestError;
	
	// это текущее состояние запроса к Google Play Age Signals API
	// возможные состояния - 0-none, 1-started, 2-successNativeAndroid, 3-errorNativeAndroid
	private volatile int _requestState;
	
	// это вспомогательное значение по умолчанию, если какого-то поля нет в ответе
	// для числовых полей используем -1, для текстовых полей - пустую строку
	private int _noneValue;
	
	// фабрика клиентов Age Signals
	private SB2420GoogleAgeSignalsManagerFactory _factory;
	
	// микро-API для логгера
	private void CallLog(String message)
	{
		Log.i("sb2420Texas", "NativeGoogleImplementer " + message);
	}
	
	// контекст приложения, нужен для создания продакшн-клиента
	private Context _applicationContext;
	
	// конструктор
	public NativeGoogleImplementer(Context context) {
		
		super();
		
		// значения по умолчанию для полей этого класса
		_requestState = 0;
		// -1 marks a numeric field that is absent from the response. The date uses the same marker
		// in its millisecond form.
		_noneValue = -1;
		
		_applicationContext = context;
		_factory = new SB2420GoogleAgeSignalsManagerFactory();

		CallLog("NativeGoogleImplementer constructor");
	}
	
	// точки входа для коллбэков запроса
	public static void onConsentSuccess(NativeGoogleImplementer objRef, AgeSignalsResult ageSignalsResult) { objRef.handleConsentSuccess(ageSignalsResult); }
	public static void onConsentFailure(NativeGoogleImplementer objRef, Exception e) { objRef.handleConsentFailure(e); }
    
    // requestState 1
    private void innerRequestConsent(AgeSignalsManager client) {
		
		// State 1 is set before the request is issued. Setting it afterwards could overwrite a 2
		// or 3 from a result that has already arrived.
		_requestState = 1;
            
        // Initiate the check for the user's age signals.
		client.checkAgeSignals(AgeSignalsRequest.builder().build())
		.addOnSuccessListener(new ConsentListener(this))
		.addOnFailureListener(new ConsentListener(this));
	}
	
	// requestState 2
	private void handleConsentSuccess(AgeSignalsResult ageSignalsResult) {
		
		CallLog("NativeGoogleImplementer requestConsent success, ageSignalsResultIsNull: " + (ageSignalsResult == null));
		
		// код ошибки запроса: 0 - данные разобраны, 1 - нет объекта с данными, 2 - ошибка разбора данных
		int errorCode = 1;
		
		// temp-переменные
		int tempAgeLower;
		int tempAgeUpper;
		long tempMostRecentApprovalDate;
		
		// задаем значения по умолчанию для ответов на запрос
		// для числовых полей используем -1, для текстовых полей - пустую строку
		int userStatus = GoogleCustomAgeSignalsVerificationStatus.None;
		// These defaults are what gets stored when a field is null or when parsing stops before
		// reaching it.
		tempAgeLower = _noneValue;
		tempAgeUpper = _noneValue;
		tempMostRecentApprovalDate = _noneValue;
		String installID = "";
		
		// The do/while(false) runs once. A null result breaks out early, but return2 still runs,
		// so the state reaches 2 with error code 1 and all defaults.
		do {
			
			// нет объекта c данными - дальше не пытаться разбирать
			if (ageSignalsResult == null) { break; }
		
			// разбор прерывается на первом исключении, уже разобранные значения остаются
			try {
				
				AgeSignalsResult resultData = ageSignalsResult;
				
				// userStatus - nullable Integer
				Integer integerUserStatus = resultData.userStatus();
				if (integerUserStatus != null) { userStatus = integerUserStatus.intValue(); }
				
				CallLog("NativeGoogleImplementer requestConsent success, _userStatus: " + userStatus);

				// ageLower - nullable Integer
				Integer integerAgeLower = resultData.ageLower();
				if (integerAgeLower != null) { tempAgeLower = integerAgeLower.intValue(); }
				
				CallLog("NativeGoogleImplementer requestConsent success, _ageLower: " + tempAgeLower);

				// ageUpper - nullable Integer 
				Integer integerAgeUpper = resultData.ageUpper();
				tempAgeUpper = integerAgeUpper != null ? integerAgeUpper.intValue() : _noneValue;
				
				CallLog("NativeGoogleImplementer requestConsent success, _ageUpper: " + tempAgeUpper);
		
				// mostRecentApprovalDate - nullable java.util.Date, сохраняем в миллисекундах
				Date mostRecentApprovalDateResult = resultData.mostRecentApprovalDate();
				// The date is stored as milliseconds since the epoch via getTime(). An absent date
				// becomes -1.
				tempMostRecentApprovalDate = mostRecentApprovalDateResult != null ?
					mostRecentApprovalDateResult.getTime() :
					_noneValue;
				
				CallLog("NativeGoogleImplementer requestConsent success, _mostRecentApprovalDate: " + tempMostRecentApprovalDate);
		
				// installID - String
				installID = resultData.installId();
				
				CallLog("NativeGoogleImplementer requestConsent success, _installID: " + installID);
				
				errorCode = 0;
				
			} catch (Exception e) {
				
				CallLog("NativeGoogleImplementer requestConsent data parsing Exception, exception type: " + e.getClass().getCanonicalName() + ", message: " + e.getMessage());
				// Fields parsed before the throw keep their values, and later fields keep their
				// defaults.
				errorCode = 2;
			}

			// ок, разобрались, выходим
			break;
			
		} while (false);

		// ok, handle success
		return2(userStatus, tempAgeLower, tempAgeUpper, tempMostRecentApprovalDate, installID, errorCode);
	}
	
	// requestState 2
	private void return2(int userStatus, int ageLower, int ageUpper, long mostRecentApprovalDate, String installID, int errorCode) {
	
		// The success path always ends in state 2 with _errorCode 0, even when there was no data
		// (1) or parsing failed (2). Only _customRequestError tells these apart.
		_userStatus = userStatus;
		_ageLower = ageLower;
		_ageUpper = ageUpper;
		_mostRecentApprovalDate = mostRecentApprovalDate;
		_installID = installID;
		_errorCode = 0;
		_customRequestError = errorCode;
		_requestState = 2;
		
		// отладочное сообщение
		CallLog("NativeGoogleImplementer requestConsent data _requestState: 2" +
			" userStatus: " + _userStatus +
			", ageLower: " + _ageLower +
			", ageUpper: " + _ageUpper +
			", mostRecentApprovalDate: " + _mostRecentApprovalDate +
			", installID: '" + _installID + "', _errorCode: " + _errorCode + ", _customRequestError: " + _customRequestError);
	}

	// requestState 3
	private void handleConsentFailure(Exception e) {

		// залогировали класс исключения
		CallLog("NativeGoogleImplementer requestConsent fail, resultClassName: " + e.getClass().getCanonicalName());
		
		// пытаемся получить ошибку AgeSignalsException
		int errorCode = 0;
		// The failure outcomes are 3 with the AgeSignalsException code in _errorCode, or 4 with
		// _errorCode 0 for any other exception. Status, ages, date and installID are not touched,
		// so they keep earlier values until reset().
		int customRequestError = 3;

		if (e instanceof AgeSignalsException) {
			
			AgeSignalsException exception = (AgeSignalsException) e;
            errorCode = exception.getErrorCode();
			CallLog("NativeGoogleImplementer AgeSignalsException errorCode: " + errorCode + ", customRequestError: 3");
		}
		
		// любое другое исключение
		else {

			CallLog("NativeGoogleImplementer Exception errorCode: " + errorCode + ", customRequestError: 4");
			customRequestError = 4;
		}

		// ok, handle fail
		_errorCode = errorCode;
		_customRequestError = customRequestError;

		// установили состояние запроса, по сути завершили запрос с ошибкой
		_requestState = 3;

		// отладочное сообщение
		CallLog("NativeGoogleImplementer requestConsent fail, _requestState: " + _requestState + " errorCode: " + errorCode + ", customRequestError: " + _customRequestError);
	}
	
	// getAgeLower
    public int getAgeLower() {
		return _ageLower;
	}

    // getAgeUpper
    public int getAgeUpper() {
		return _ageUpper;
	}

    // getConsentStatus
    public int getConsentStatus() {
		return _userStatus;
	}

    // getCustomRequestError
    public int getCustomRequestError() {
		return _customRequestError;
	}

    public int getErrorCode() {
		return _errorCode;
	}
	
    // getInstallID
    public String getInstallID() {
		return _installID;
	}

    public long getMostRecentApprovalDate() {
		return _mostRecentApprovalDate;
	}

    /**
     * Result fields are meaningful only once this returns 2 or 3.
     */
    public int getRequestState() {
		return _requestState;
	}

    // requestState 1
	public void requestProductionConsent() {
		
		CallLog("NativeGoogleImplementer requestConsent start");
		
		AgeSignalsManager ageSignalsClient = _factory.createProduction(_applicationContext);

		innerRequestConsent(ageSignalsClient);
	}
	
	public void requestTestConsent(int userStatus, int ageLower, int ageUpper, long mostRecentApprovalDate) {
	
		CallLog("NativeGoogleImplementer requestTestConsent start");
		
		// тестовый клиент с готовым результатом
		innerRequestConsent(_factory.createTest(userStatus, ageLower, ageUpper, mostRecentApprovalDate));
	}

	public void requestTestErrorCodeConsent(int errorCode) {
		
		CallLog("NativeGoogleImplementer requestTestErrorCodeConsent start");
		
		// тестовый клиент, который завершает запрос с этой ошибкой
		innerRequestConsent(_factory.createTestErrorCode(errorCode));
	}

    public void reset() {
        
		CallLog("NativeGoogleImplementer reset");
		
		// Numerics go back to -1, but installID goes to null, not "". Before the first reset the
		// fields hold Java defaults: 0 and null.
		_requestState = 0;
		_userStatus = _noneValue;
		_ageLower = _noneValue;
		_ageUpper = _noneValue;
		_mostRecentApprovalDate = _noneValue;
		_installID = null;
		_errorCode = 0;
		_customRequestError = 0;
	}

	public void test()  {
		CallLog("NativeGoogleImplementer test");
	}	
}
