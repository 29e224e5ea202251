package com.solnoza.ccvexchange.jpurse.rest;

import android.util.Base64;

import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceResponse;
import com.solnoza.ccvexchange.jpurse.sdk.FaultResponse;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListAccountResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

import java.io.InputStream;
import java.net.URI;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Rest Client. Executes posts/gets to JPurse, created to be generic calling methods and posting custom created Request
 * objects. Can deserialize responses and is capable of using protostuff
 *
 */
@Singleton
public class RestClient {

    /**
     * Stay null until init is called, so requests built before that use a URL and credentials
     * starting with "null".
     */
    private String url, username, password, deviceSerial;

    private DefaultHttpClient httpclient;

    @Inject
    @SuppressWarnings("deprecation")
    public RestClient() {
        // A single client is shared by all POST calls; get creates its own client instead.
        httpclient = new DefaultHttpClient();
    }

    /**
     * Must be called before any request; the stored deviceSerial is the one sent in every auth
     * header.
     */
    public void init(String username, String password, String deviceSerial, String url) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.deviceSerial = deviceSerial;
    }

    /**
     * The serial in the request body comes from this argument, not from the one stored by init.
     */
    public AuthenticateDeviceResponse authenticate(String deviceSerial) {

        return post(ObjectFactory.createAuthenticateDeviceRequest(deviceSerial), AuthenticateDeviceResponse.class, "authentication/authenticateDevice");
    }

    public String stringToBase64(String text) throws Exception {
        // Encodes with the platform default charset, and NO_WRAP keeps the header on a single
        // line.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);

    }

    /**
     * Reconstruct an object from an HttpResponse using protobuf.
     */
    private <O extends Message<O>> O deserialize(HttpResponse response, Class<O> responseType) {
        try {
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();

            // The response type needs a public no-argument constructor; a failure here is rethrown
            // as an unchecked exception.
            O message = responseType.newInstance();

            // The clear must come before reuse, because the thread-local buffer is shared by every
            // call on this thread.
            ProtobufApplicationBuffer.clear();
            ProtobufIOUtil.mergeFrom(is, message, message.cachedSchema(), ProtobufApplicationBuffer.get());

            return message;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serialize the given object using protobuf contained in an HttpEntity.
     */
    private <I extends Message<I>> HttpEntity serialize(I request) {
        ProtobufApplicationBuffer.clear();
        byte[] requestEntity = ProtobufIOUtil.toByteArray(request, request.cachedSchema(), ProtobufApplicationBuffer.get());
        return new ByteArrayEntity(requestEntity);
    }

    /**
     * Post : Execute a POST to the given url. The given requestEntity is serialized using protobuf.
     *
     * @param request  The object that will be serialized using protobuf as the body of the request.
     * @param post     The relative path (from the base URI of the JPurse rest UR , eg : "user/query")
     * @param <I>      The input type describing the request. Request types are in the jpurse.sdk package
     * @param <O>      The output type describing the response.
     * @return a protobuf-populated object of the given 'responseType'
     */
    public <I extends Message<I>, O extends Message<O>> O post(I request, Class<O> responseType, String post) {
        HttpResponse response;
        try {
            HttpPost httppost = new HttpPost(url + "/rest/" + post);
            httppost.addHeader("Content-Type", ProtobufApplicationBuffer.TYPE);
            // Credentials take the form user:password:serial; a null serial gives a trailing
            // colon, e.g. "u:p:".
            httppost.addHeader("Authorization", "Basic " + stringToBase64(username + ":" + password + ":" + (deviceSerial == null ? "" : deviceSerial)));
            httppost.setEntity(serialize(request));
            // Only a missing response is mapped to HttpConnectionException; every other failure
            // becomes a plain RuntimeException.
            response = httpclient.execute(httppost);
        } catch (NoHttpResponseException e) {
            throw new HttpConnectionException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Status 400 carries a fault; any other status outside 2xx, 500 included, has no response
        // message, so its body is released and the call fails.
        if (response.getStatusLine().getStatusCode() == 400) {
            throw new RestClientException(deserialize(response, FaultResponse.class));
        }
        if (response.getStatusLine().getStatusCode() >= 300) {
            EntityUtils.consumeQuietly(response.getEntity());
            throw new RuntimeException(response.getStatusLine().toString());
        }
        return deserialize(response, responseType);
    }

    /**
     * Post : Execute a POST without a body to the given url.
     *
     * @param post     The relative path (from the base URI of the JPurse rest UR , eg : "user/query")
     * @param <O>      The output type describing the response.
     * @return a protobuf-populated object of the given 'responseType'
     */
    public <O extends Message<O>> O post(Class<O> responseType, String post) {
        HttpResponse response;
        try {
            // Sends no body, yet the Content-Type header is still set to protobuf.
            HttpPost httppost = new HttpPost(url + "/rest/" + post);
            httppost.addHeader("Authorization", "Basic " + stringToBase64(username + ":" + password + ":" + (deviceSerial == null ? "" : deviceSerial)));
            httppost.addHeader("Content-Type", ProtobufApplicationBuffer.TYPE);

            response = httpclient.execute(httppost);
        } catch (NoHttpResponseException e) {
            throw new HttpConnectionException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (response.getStatusLine().getStatusCode() == 400) {
            throw new RestClientException(deserialize(response, FaultResponse.class));
        }
        if (response.getStatusLine().getStatusCode() >= 300) {
            EntityUtils.consumeQuietly(response.getEntity());
            throw new RuntimeException(response.getStatusLine().toString());
        }
        return deserialize(response, responseType);
    }

    @SuppressWarnings("deprecation")
    public <O extends Message<O>> O get(Class<O> responseType, String get) {
        HttpResponse response;
        try {
            // A new client per GET means connections are not pooled with the POST calls.
            HttpClient client = new DefaultHttpClient();
            URI website = new URI(url + "/rest/" + get);
            HttpGet request = new HttpGet();
            request.addHeader("Authorization", "Basic " + stringToBase64(username + ":" + password + ":" + (deviceSerial == null ? "" : deviceSerial)));
            request.addHeader("Content-Type", ProtobufApplicationBuffer.TYPE);
            request.setURI(website);
            response = client.execute(request);
        } catch (NoHttpResponseException e) {
            throw new HttpConnectionException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        int status = response.getStatusLine().getStatusCode();
        // Same rule as for POST: only 400 is parsed as a FaultResponse, other failures throw.
        if (status == 400) {
            throw new RestClientException(deserialize(response, FaultResponse.class));
        }
        if (status >= 300) {
            EntityUtils.consumeQuietly(response.getEntity());
            throw new RuntimeException(response.getStatusLine().toString());
        }
        return deserialize(response, responseType);
    }

    /**
     * Execute a POST to the given url. The given requestEntity is serialized using protobuf.
     *
     * @param request  The object that will be serialized using protobuf as the body of the request.
     * @param post     The relative path (from the base URI of the JPurse rest UR , eg : "user/query")
     * @param <I>      The input type describing the request. Request types are in the jpurse.sdk package
     */
    public <I extends Message<I>> void post(I request, String post) {
        // The response body is read for a 400 and released for other failures; a success leaves it
        // unread.
        HttpResponse response;
        try {
            HttpPost httppost = new HttpPost(url + "/rest/" + post);
            httppost.addHeader("Authorization", "Basic " + stringToBase64(username + ":" + password + ":" + (deviceSerial == null ? "" : deviceSerial)));
            httppost.addHeader("Content-Type", ProtobufApplicationBuffer.TYPE);
            httppost.setEntity(serialize(request));

            response = httpclient.execute(httppost);
        } catch (NoHttpResponseException e) {
            throw new HttpConnectionException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (response.getStatusLine().getStatusCode() == 400) {
            throw new RestClientException(deserialize(response, FaultResponse.class));
        }
        if (response.getStatusLine().getStatusCode() >= 300) {
            EntityUtils.consumeQuietly(response.getEntity());
            throw new RuntimeException(response.getStatusLine().toString());
        }
    }

    public ListUserResponse listUser(Long merchantId) {

        return post(ObjectFactory.createListUserRequest(merchantId), ListUserResponse.class, "user/listAndroidUsers");
    }

    public ListUserResponse listUserByMerchant(Long merchantId) {

        return post(ObjectFactory.createListUserByMerchantRequest(merchantId), ListUserResponse.class, "merchant/listUserByMerchant");
    }

    public FindUserResponse findUser(String identifier) {

        return post(ObjectFactory.createFindUserRequest(identifier), FindUserResponse.class, "user/findUser");
    }

    public ListAccountResponse getAccount(String cardIdentifier) {

        return post(ObjectFactory.createListAccountRequest(cardIdentifier), ListAccountResponse.class, "account/listAccount");
    }

    /**
     * Unlike the other calls, this path has no resource prefix.
     */
    public ListAccountResponse getAccountByUid(String uid) {
        return post(ObjectFactory.createListAccountByUidRequest(uid), ListAccountResponse.class, "listAccountByUid");
    }

    public UpdateUserResponse updateUser(UserVO userVO) {

        return post(ObjectFactory.createUpdateUserRequest(userVO), UpdateUserResponse.class, "user/updateUser");
    }
}
