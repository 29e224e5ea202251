// Stands in for the JPurse server: a small HTTP server on loopback that speaks the protocol as the
// app's RestClient sends it (POST to BASE/rest/PATH, protobuf bodies through the app's own
// jpurse.sdk messages, Basic auth of username:password:deviceSerial, faults as status 400 with a
// FaultResponse), with its merchant account and users read from jpurse-stub-data.json.
package com.solnoza.ccvexchange.jpurse.stub;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.google.gson.Gson;
import com.solnoza.ccvexchange.BuildConfig;
import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceRequest;
import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceResponse;
import com.solnoza.ccvexchange.jpurse.sdk.FaultCode;
import com.solnoza.ccvexchange.jpurse.sdk.FaultResponse;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserRequest;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserByMerchantRequest;
import com.solnoza.ccvexchange.jpurse.sdk.ListUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserRequest;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The JPurse stand-in server for the tests, on the host and port of BuildConfig.JPURSE_API_BASE_URL.
 * start() is idempotent, so every test may call it; reset() brings the data back to the file's
 * state, since updates only live in memory while the server runs.
 */
public final class JPurseStubServer {

    private static final String DATA_FILE = "/jpurse-stub-data.json";

    /**
     * Key under which the running HttpServer is kept in the system properties. A test JVM may load
     * this class more than once (one copy per Robolectric sandbox); a copy that finds the port taken
     * stops the server of the other copy through it.
     */
    private static final String RUNNING_SERVER_KEY = JPurseStubServer.class.getName() + ".running";

    private static final Object lock = new Object();

    private static HttpServer server;
    private static Data data;
    private static long lastFaultReference;
    private static String lastDeviceSerial;
    private static final List<String> calls = new ArrayList<>();

    private JPurseStubServer() {
    }

    // region: TEST API ================================================================================================

    /**
     * Starts the server with the data of the file; does nothing when this copy's server is running.
     */
    public static void start() {
        synchronized (lock) {
            if (server != null && System.getProperties().get(RUNNING_SERVER_KEY) == server) {
                return;
            }
            // Not running, or stopped by the copy of another sandbox: listen (again)
            server = null;
            URI baseUrl = URI.create(BuildConfig.JPURSE_API_BASE_URL);
            InetSocketAddress address = new InetSocketAddress(baseUrl.getHost(), baseUrl.getPort());
            reset();
            try {
                HttpServer httpServer;
                try {
                    httpServer = HttpServer.create(address, 0);
                } catch (BindException e) {
                    Object running = System.getProperties().get(RUNNING_SERVER_KEY);
                    if (!(running instanceof HttpServer)) {
                        throw e;
                    }
                    ((HttpServer) running).stop(0);
                    httpServer = HttpServer.create(address, 0);
                }
                httpServer.createContext(baseUrl.getPath() + "/rest/", JPurseStubServer::handle);
                httpServer.start();
                System.getProperties().put(RUNNING_SERVER_KEY, httpServer);
                server = httpServer;
            } catch (IOException e) {
                throw new IllegalStateException("JPurse stand-in server can't listen on " + address, e);
            }
        }
    }

    /**
     * Reloads the data file, dropping all updates, and forgets the calls received.
     */
    public static void reset() {
        synchronized (lock) {
            try (InputStream in = JPurseStubServer.class.getResourceAsStream(DATA_FILE)) {
                data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            calls.clear();
            lastDeviceSerial = null;
        }
    }

    /**
     * A copy of the stored user with that id, as updates left it, or null.
     */
    public static UserVO getUser(long id) {
        synchronized (lock) {
            UserVO user = findUserById(id);
            return user == null ? null : copy(user);
        }
    }

    /**
     * The device serial in the Authorization header of the last request, or null before any.
     */
    public static String getLastDeviceSerial() {
        synchronized (lock) {
            return lastDeviceSerial;
        }
    }

    /**
     * The paths (e.g. "user/findUser") of the requests received since the last reset, in order.
     */
    public static List<String> getCalls() {
        synchronized (lock) {
            return new ArrayList<>(calls);
        }
    }

    // endregion

    // region: PROTOCOL ================================================================================================

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String contextPath = exchange.getHttpContext().getPath();
            String path = exchange.getRequestURI().getPath().substring(contextPath.length());
            byte[] body = exchange.getRequestBody().readAllBytes();

            Message<?> response;
            synchronized (lock) {
                calls.add(path);
                Account account = checkAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
                switch (path) {
                    case "authentication/authenticateDevice":
                        response = authenticateDevice(account, parse(body, new AuthenticateDeviceRequest()));
                        break;
                    case "user/findUser":
                        response = findUser(parse(body, new FindUserRequest()));
                        break;
                    case "merchant/listUserByMerchant":
                        response = listUserByMerchant(parse(body, new ListUserByMerchantRequest()));
                        break;
                    case "user/updateUser":
                        response = updateUser(parse(body, new UpdateUserRequest()));
                        break;
                    default:
                        response = null;
                }
            }
            if (response == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, 200, response);
            }
        } catch (Fault fault) {
            send(exchange, 400, new FaultResponse(fault.code, fault.reference));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * The header is "Basic " + base64(username:password:deviceSerial); the password is what lies
     * between the first and the last colon. Answers the account whose credentials these are.
     */
    private static Account checkAuthorization(String header) {
        String credentials = new String(Base64.getDecoder().decode(header.substring("Basic ".length())), StandardCharsets.UTF_8);
        int first = credentials.indexOf(':');
        int last = credentials.lastIndexOf(':');
        String username = credentials.substring(0, first);
        String password = credentials.substring(first + 1, last);
        String deviceSerial = credentials.substring(last + 1);
        lastDeviceSerial = deviceSerial;

        Account account = findAccount(username);
        if (account == null || !account.password.equals(password)) {
            throw fault(FaultCode.USER_BADCREDENTIALS);
        }
        if (!account.deviceSerials.contains(deviceSerial)) {
            throw fault(FaultCode.DEVICE_NOT_FOUND);
        }
        return account;
    }

    /**
     * The header has been checked already; the serial in the body must be a device of the same
     * account too.
     */
    private static AuthenticateDeviceResponse authenticateDevice(Account account, AuthenticateDeviceRequest request) {
        if (!account.deviceSerials.contains(request.getDeviceSerial())) {
            throw fault(FaultCode.DEVICE_NOT_FOUND);
        }
        return new AuthenticateDeviceResponse();
    }

    private static FindUserResponse findUser(FindUserRequest request) {
        for (Merchant merchant : data.merchants) {
            for (UserVO user : merchant.users) {
                if (user.getUserIdentifierList().contains(request.getIdentifier())) {
                    FindUserResponse response = new FindUserResponse();
                    response.setUser(copy(user));
                    return response;
                }
            }
        }
        throw fault(FaultCode.USER_NOT_FOUND);
    }

    private static ListUserResponse listUserByMerchant(ListUserByMerchantRequest request) {
        for (Merchant merchant : data.merchants) {
            if (merchant.id == request.getMerchantId()) {
                List<UserVO> users = new ArrayList<>();
                for (UserVO user : merchant.users) {
                    users.add(copy(user));
                }
                ListUserResponse response = new ListUserResponse();
                response.setUserList(users);
                return response;
            }
        }
        throw fault(FaultCode.MERCHANT_NOT_FOUND);
    }

    /**
     * Applies the request's non-null fields to the stored user and answers with the result.
     */
    private static UpdateUserResponse updateUser(UpdateUserRequest request) {
        UserVO user = findUserById(request.getId());
        if (user == null) {
            throw fault(FaultCode.USER_NOT_FOUND);
        }
        if (request.getFirstname() != null) {
            user.setFirstname(request.getFirstname());
        }
        if (request.getLastname() != null) {
            user.setLastname(request.getLastname());
        }
        if (request.getAddress() != null) {
            user.setAddress(request.getAddress());
        }
        if (request.getZone() != null) {
            user.setZone(request.getZone());
        }
        if (request.getEmail() != null) {
            user.setEmail(request.getEmail());
        }
        return new UpdateUserResponse(copy(user));
    }

    // endregion

    // region: HELPERS =================================================================================================

    private static <T extends Message<T>> T parse(byte[] body, T message) {
        ProtobufIOUtil.mergeFrom(body, message, message.cachedSchema());
        return message;
    }

    @SuppressWarnings("unchecked")
    private static void send(HttpExchange exchange, int status, Message<?> message) throws IOException {
        Message<Object> m = (Message<Object>) message;
        byte[] bytes = ProtobufIOUtil.toByteArray(m, m.cachedSchema(), LinkedBuffer.allocate(LinkedBuffer.DEFAULT_BUFFER_SIZE));
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        // 0 would mean a chunked body of any length to HttpServer; -1 sends none.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Account findAccount(String username) {
        for (Account account : data.accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    private static UserVO findUserById(long id) {
        for (Merchant merchant : data.merchants) {
            for (UserVO user : merchant.users) {
                if (user.getId() == id) {
                    return user;
                }
            }
        }
        return null;
    }

    private static UserVO copy(UserVO user) {
        byte[] bytes = ProtobufIOUtil.toByteArray(user, UserVO.getSchema(), LinkedBuffer.allocate(LinkedBuffer.DEFAULT_BUFFER_SIZE));
        UserVO copy = new UserVO();
        ProtobufIOUtil.mergeFrom(bytes, copy, UserVO.getSchema());
        return copy;
    }

    private static Fault fault(FaultCode code) {
        return new Fault(code, ++lastFaultReference);
    }

    private static final class Fault extends RuntimeException {
        final FaultCode code;
        final long reference;

        Fault(FaultCode code, long reference) {
            super(code.name());
            this.code = code;
            this.reference = reference;
        }
    }

    // endregion

    // region: DATA FILE ===============================================================================================

    /**
     * The shape of the data file; users are read straight into UserVO by their field names.
     */
    private static final class Data {
        List<Account> accounts;
        List<Merchant> merchants;
    }

    private static final class Account {
        String username;
        String password;
        List<String> deviceSerials;
    }

    private static final class Merchant {
        long id;
        List<UserVO> users;
    }

    // endregion
}
