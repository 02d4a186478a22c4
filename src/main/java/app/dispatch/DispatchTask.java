/*
 * Runs one deferred action chosen by an integer tag, so a single Runnable type can carry many
 * different jobs to an executor or handler. The constructor stores the tag with an untyped target
 * and payload. run() switches on the tag, casts both objects to the types that case expects, and
 * performs the action. The actions include activating stream sessions, creating camera preview
 * surfaces backed by SurfaceTexture, handling RTSP responses and server requests, rescheduling
 * request queues, refreshing the camera list and releasing resources. Any tag without its own case
 * treats the target as an s1.Action and passes it the payload.
 */
package app.dispatch;

import a2.Credentials;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.location.Address;
import android.media.ImageWriter;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import b4.RtspClient;

import i2.RtspMessages;
import i2.TimeRange;
import i2.SdpDescription;
import i2.OutputChannel;

import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import com.google.common.base.Preconditions;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l.UseCaseRegistry;

import p1.RtspParseException;

import s.Pipeline;
import s.Preview;
import s.SurfaceRequest;

import y.Event;
import y.ResultDispatcher;
import y.UseCaseEntry;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); the cases cover 0 through 28, and any other value reaches the
     * default branch, which needs an s1.Action target.
     */
    public final int type;
    /**
     * Receiver of the action; its required runtime type depends on type, and a mismatch shows up
     * only as a ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * Argument of the action; like target it is cast per case, so its type must match the chosen
     * tag.
     */
    public final Object payload;

    /**
     * General constructor: the caller must pair the tag with a target and payload of the types
     * that case casts to, because nothing is checked until run().
     */
    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the tag at 15 and keeps the list as payload, so run() maps the list's first Address
     * through LocationMapper.fromAddress and hands the result to the delegate.
     */
    public DispatchTask(e7.Delegate delegate, a0.LocationMapper mapper, List list) {
        this.type = 15;
        this.target = delegate;
        this.payload = list;
    }

    /**
     * Fixes the tag at 17 with the byte array as payload, so run() writes those bytes to the
     * channel's stream.
     */
    public DispatchTask(OutputChannel channel, byte[] bytes, List list) {
        this.type = 17;
        this.target = channel;
        this.payload = bytes;
    }

    @Override
    public void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((d2.StreamSession) ((StreamRegistry) ((StreamTask) obj).payload.state).state.entries.get(((StreamRequest) this.payload).uri)).setActive(true);
                return;
            case 1:
                d2.StreamSession streamSession = (d2.StreamSession) obj;
                // The deferred-load flag is cleared before loadImmediately starts loading the
                // payload URI.
                streamSession.loadPending = false;
                streamSession.loadImmediately((Uri) this.payload);
                return;
            case 2:
                e7.Delegate delegate = (e7.Delegate) obj;
                ((e7.Delegate) delegate.parent).accept(this.payload);
                return;
            case 3:
                f2.Drainer drainer = (f2.Drainer) obj;
                DispatchTask task = (DispatchTask) this.payload;
                ((f2.Sink) drainer.target).flush();
                f2.Queue queue = (f2.Queue) drainer.queue;
                synchronized (queue.lock) {
                    queue.clear();
                    task.run();
                }
                return;
            case 4:
                f2.Snapshot snapshot = (f2.Snapshot) obj;
                s2.Frame frame = (s2.Frame) this.payload;
                // Prepares the frame with the snapshot's timeout and a zero argument, and
                // publishes the result through pendingResult.set.
                snapshot.pendingResult.set(snapshot.prepare(frame, snapshot.timeout, 0));
                return;
            case 5:
                e7.Delegate delegate2 = (e7.Delegate) obj;
                // An IllegalStateException thrown by accept is swallowed; any other exception
                // still propagates out of run().
                try {
                    delegate2.accept(this.payload);
                    return;
                } catch (IllegalStateException e) {
                    return;
                }
            case 6:
                g0.SurfaceController surfaceController = (g0.SurfaceController) obj;
                g0.Output output = (g0.Output) this.payload;
                // Creates a surface for the output on the lifecycle executor with a ResultCallback
                // tagged 1. It registers the surface with the texture spec, then records it in
                // surfaces keyed by the output. Case 10 does the same for h0.Controller with tag
                // 2.
                Surface create = output.createSurface(surfaceController.lifecycle, new c0.ResultCallback(1, surfaceController, output));
                surfaceController.spec.registerSurface(create);
                surfaceController.surfaces.put(output, create);
                return;
            case 7:
                g0.SurfaceController surfaceController2 = (g0.SurfaceController) obj;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.payload;
                // The request count is raised before the GL checks, so it counts this request even
                // if a check below throws.
                surfaceController2.activeRequests++;
                g0.TextureSource textureSource = surfaceController2.spec;
                // The spec must already be initialized and the call must be on its GL thread; only
                // then is a SurfaceTexture bound to the spec's texture name.
                i0.GlUtils.checkInitialized(textureSource.initialized, true);
                i0.GlUtils.checkGlThread(textureSource.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureSource.textureName);
                Size requestSize = surfaceRequest.mResolution;
                // The buffer size follows the requested resolution, so a 1920x1080 request
                // produces 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(requestSize.getWidth(), requestSize.getHeight());
                Surface surface = new Surface(surfaceTexture);
                a0.SerialExecutor executor = surfaceController2.lifecycle;
                // The transformation-info listener and the surface-result callback both run on the
                // controller's lifecycle executor, which keeps them ordered with other work posted
                // there.
                surfaceRequest.setTransformationInfoListener(executor, new e8.Task(2, surfaceController2, surfaceRequest));
                surfaceRequest.provideSurface(surface, executor, new g0.SurfaceCallback(surfaceController2, surfaceRequest, surfaceTexture, surface));
                // The controller itself is the frame listener, and controller.listener is the
                // Handler whose thread receives the onFrameAvailable calls.
                surfaceTexture.setOnFrameAvailableListener(surfaceController2, surfaceController2.listener);
                return;
            case 8:
                ((d1.Consumer) ((AtomicReference) this.payload).get()).accept(new s.SuccessResult((g0.Output) obj));
                return;
            case 9:
                h0.Controller controller = (h0.Controller) obj;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.payload;
                controller.activeRequests++;
                h0.TextureSpec textureSpec = controller.spec;
                boolean z = surfaceRequest2.mIsPrimary;
                Size size = surfaceRequest2.mResolution;
                i0.GlUtils.checkInitialized(textureSpec.initialized, true);
                i0.GlUtils.checkGlThread(textureSpec.glThread);
                // A primary request binds to textureA and any other to textureB. For example,
                // mIsPrimary=false uses textureB and becomes backTexture.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(z ? textureSpec.textureA : textureSpec.textureB);
                surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                surfaceRequest2.provideSurface(surface2, controller.lifecycle, new h0.Callback(controller, surfaceTexture2, surface2));
                // Only the non-primary texture gets a frame-available listener; the primary
                // texture is stored as frontTexture without one.
                if (z) {
                    controller.frontTexture = surfaceTexture2;
                    return;
                } else {
                    controller.backTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(controller, controller.listener);
                    return;
                }
            case 10:
                h0.Controller controller2 = (h0.Controller) obj;
                g0.Output output2 = (g0.Output) this.payload;
                Surface createSurface = output2.createSurface(controller2.lifecycle, new c0.ResultCallback(2, controller2, output2));
                controller2.spec.registerSurface(createSurface);
                controller2.surfaces.put(output2, createSurface);
                return;
            case 11:
                app.camera.CameraCapture cameraCapture = (app.camera.CameraCapture) obj;
                app.camera.MethodHandler methodHandler = (app.camera.MethodHandler) this.payload;
                boolean hadCallback;
                // Reading and clearing under captureLock lets only one caller see a non-null
                // callback. The handler is called outside the lock, and only when it was still the
                // pending callback; a later capture's callback stays pending.
                synchronized (cameraCapture.captureLock) {
                    hadCallback = cameraCapture.captureCallback == methodHandler;
                    if (hadCallback) {
                        cameraCapture.captureCallback = null;
                    }
                }
                if (hadCallback) {
                    methodHandler.invoke(null);
                    return;
                }
                return;
            case 12:
                ((y7.StateHolder) obj).update((HashMap) this.payload);
                return;
            case 13:
                ((t8.Notifier) obj).invokeAction((String) this.payload);
                return;
            case 14:
                app.camera.CameraCapture cameraCapture2 = (app.camera.CameraCapture) obj;
                n0.PreviewSurface previewSurface = (n0.PreviewSurface) this.payload;
                Preview preview = cameraCapture2.preview;
                // With no preview bound the task does nothing, so the surface provider is attached
                // only when a Preview already exists.
                if (preview != null) {
                    preview.setSurfaceProvider(previewSurface.getSurfaceProvider());
                    return;
                }
                return;
            case 15:
                e7.Delegate delegate4 = (e7.Delegate) obj;
                List list = (List) this.payload;
                // Only the first address is used; an empty list passes null to fromAddress.
                delegate4.accept(a0.LocationMapper.fromAddress((Address) (list.isEmpty() ? null : list.get(0))));
                return;
            case 16: {
                i2.Message rtspMessage = (i2.Message) obj;
                ImmutableList lines = (ImmutableList) this.payload;
                i2.RtspSession session = (i2.RtspSession) rtspMessage.payload;
                RtspClient sender = session.sender;
                SparseArray pendingRequests = session.pendingRequests;
                Pattern statusLine = RtspMessages.STATUS_LINE;
                // A first line that matches the status-line pattern marks a response to one of
                // this client's requests. Anything else is treated as a request from the server.
                if (statusLine.matcher((CharSequence) lines.get(0)).matches()) {
                    // A response to a request sent earlier.
                    Matcher matcher = statusLine.matcher((CharSequence) lines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    // Calling getClass() on a possibly null value makes a missing group fail
                    // immediately with a NullPointerException.
                    statusText.getClass();
                    int status = Integer.parseInt(statusText);
                    // The first blank line separates headers from body. For example, lines
                    // ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] give headerEnd=2, header lines
                    // ["CSeq: 3"] and body "v=0". With no blank line, indexOf returns -1 and
                    // checkArgument throws outside the try below.
                    int headerEnd = lines.indexOf("");
                    Preconditions.checkArgument(headerEnd > 0);
                    List headerLines = lines.subList(1, headerEnd);
                    app.camera.Holder headerBuilder = new app.camera.Holder(1);
                    headerBuilder.addLines(headerLines);
                    i2.RtspHeaders headers = new i2.RtspHeaders(headerBuilder);
                    String body = new e9.LineJoiner(RtspMessages.LINE_SEPARATOR).join(lines.subList(headerEnd + 1, lines.size()));
                    String cseqText = headers.get("CSeq");
                    cseqText.getClass();
                    // A missing CSeq throws NullPointerException, and a non-numeric one throws
                    // NumberFormatException; both happen before the try, so they leave run()
                    // instead of becoming a session error.
                    int cseq = Integer.parseInt(cseqText);
                    i2.SessionListener sessionListener = session.listener;
                    // Responses whose CSeq has no pending request are dropped silently. The entry
                    // is removed before handling, so a second response with the same CSeq is also
                    // dropped.
                    i2.RtspRequest request = (i2.RtspRequest) pendingRequests.get(cseq);
                    if (request != null) {
                        pendingRequests.remove(cseq);
                        int method = request.method;
                        Exception error;
                        try {
                            if (status != 200) {
                                // A 401 gets one retry only when credentials exist and no retry
                                // has been made yet; otherwise it becomes a playback error like
                                // other failures.
                                if (status == 401) {
                                    // Retry once with credentials taken from the authentication challenge.
                                    if (session.credentials != null && !session.authRetried) {
                                        ImmutableList authHeaders = headers.values.get(i2.RtspHeaders.normalize("WWW-Authenticate"));
                                        if (authHeaders.isEmpty()) {
                                            throw RtspParseException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Each challenge is parsed into session.authInfo, and the
                                        // loop stops at the first one whose mechanism is 2. If
                                        // none has mechanism 2, authInfo is left as the last
                                        // challenge parsed.
                                        for (int index = 0; index < authHeaders.size()
                                                && (session.authInfo = RtspMessages.parseAuthHeader((String) authHeaders.get(index))).mechanism != 2; index++) {
                                        }
                                        // The last request is resent and authRetried is set, so a
                                        // second 401 for the same session falls through to the
                                        // error path.
                                        sender.retryLast();
                                        session.authRetried = true;
                                        return;
                                    }
                                    i2.RtspSession.dispatchError(session,
                                            new i2.RtspPlaybackException(RtspMessages.methodName(method) + " " + status));
                                    return;
                                }
                                if (status == 461) {
                                    String failure = RtspMessages.methodName(method) + " " + status;
                                    String requestTransport = request.headers.get("Transport");
                                    requestTransport.getClass();
                                    // A 461 answer to method 10 whose request Transport header
                                    // lacks "TCP" yields a TransportException. Every other 461
                                    // yields a plain playback exception.
                                    i2.RtspSession.dispatchError(session,
                                            method == 10 && !requestTransport.contains("TCP") ? new i2.TransportException(failure)
                                            : new i2.RtspPlaybackException(failure));
                                    return;
                                }
                                if (status == 301 || status == 302) {
                                    // A state of -1 is kept as it is; any other state goes back to
                                    // 0 before following the redirect.
                                    if (session.state != -1) {
                                        session.state = 0;
                                    }
                                    String location = headers.get("Location");
                                    if (location == null) {
                                        sessionListener.onFailure("Redirection without new location.", null);
                                        return;
                                    }
                                    // The Location becomes the session URI. Credentials embedded
                                    // in it replace the stored ones only when present, and a
                                    // method-2 request asking for application/sdp is sent to the
                                    // new URI.
                                    Credentials credentials = RtspMessages.parseCredentials(session.uri = Uri.parse(location));
                                    if (credentials != null) {
                                        session.credentials = credentials;
                                    }
                                    sender.send(sender.buildRequest(2, session.sessionId,
                                            ImmutableMap.of("Accept", "application/sdp"), session.uri));
                                    return;
                                }
                                // Any other non-200 status, such as 404 or 500, is reported as a
                                // playback exception carrying the method name and code.
                                i2.RtspSession.dispatchError(session,
                                        new i2.RtspPlaybackException(RtspMessages.methodName(method) + " " + status));
                                return;
                            }
                            // A 200 response is handled by the method of the original request;
                            // methods 1, 3, 7, 8, 9, 11 and 12 need no further action.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The body of a method-2 response is parsed as SDP and passed
                                    // on together with the headers.
                                    rtspMessage.handleDescribeResponse(new i2.Message(1, headers, SdpDescription.parse(body)));
                                    return;
                                case 4: {
                                    ImmutableList publicMethods = ImmutableList.copyOf(RtspMessages.parsePublicMethods(headers.get("Public")));
                                    // Once a keep-alive task exists, 200 responses to method 4 are
                                    // ignored. This stops them from starting another method-2
                                    // request.
                                    if (session.keepAlive != null) {
                                        return;
                                    }
                                    // An empty method list, for example when the Public header is
                                    // absent, is accepted. Only a non-empty list that lacks method
                                    // 2 is treated as a failure.
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        sessionListener.onFailure("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    sender.send(sender.buildRequest(2, session.sessionId,
                                            ImmutableMap.of("Accept", "application/sdp"), session.uri));
                                    return;
                                }
                                case 5:
                                    rtspMessage.handlePauseResponse();
                                    return;
                                case 6: {
                                    String range = headers.get("Range");
                                    // A missing Range header uses TimeRange.DEFAULT. A missing or
                                    // unparsable RTP-Info header gives an empty timing list rather
                                    // than an error.
                                    TimeRange timing = range == null ? TimeRange.DEFAULT : TimeRange.parse(range);
                                    ImmutableList trackTimings;
                                    try {
                                        String rtpInfo = headers.get("RTP-Info");
                                        if (rtpInfo == null) {
                                            trackTimings = ImmutableList.of();
                                        } else {
                                            trackTimings = i2.TrackTiming.parseList(session.uri, rtpInfo);
                                        }
                                    } catch (RtspParseException parseException) {
                                        trackTimings = ImmutableList.of();
                                    }
                                    ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                    int sessionState = session.state;
                                    // Method 6 is accepted only in state 1 or 2 and always leaves
                                    // the session in state 2; any other state throws
                                    // IllegalStateException, which the catches below do not
                                    // handle.
                                    Preconditions.checkState(sessionState == 1 || sessionState == 2);
                                    session.state = 2;
                                    if (session.keepAlive == null) {
                                        long interval;
                                        // The keep-alive task is created once per session and
                                        // fires at half the session timeout, for example every
                                        // 30000 ms for a 60000 ms timeout. The scheduled flag
                                        // stops it from being posted twice.
                                        i2.KeepAliveTask keepAlive = new i2.KeepAliveTask(session, interval = session.timeoutMs / 2L);
                                        session.keepAlive = keepAlive;
                                        if (!keepAlive.scheduled) {
                                            keepAlive.scheduled = true;
                                            keepAlive.handler.postDelayed(keepAlive, interval);
                                        }
                                    }
                                    session.seekPositionUs = -9223372036854775807L;
                                    // The playback listener gets the range start converted from
                                    // microseconds to milliseconds, together with the per-track
                                    // timings.
                                    session.playbackListener.onPlaybackStarted(s1.MediaUtil.toMillis(timing.startUs), timings);
                                    return;
                                }
                                case 10: {
                                    String sessionHeader = headers.get("Session");
                                    String transport = headers.get("Transport");
                                    // Both Session and Transport headers are required; the parse
                                    // exception thrown here is caught below and reported as a
                                    // playback error.
                                    if (sessionHeader == null || transport == null) {
                                        throw RtspParseException.create("Missing mandatory session or transport header", null);
                                    }
                                    c3.SessionHeader parsedSession = RtspMessages.parseSessionHeader(sessionHeader);
                                    // Setup is refused after the session reaches state -1.
                                    // Otherwise it moves to state 1, takes its id and timeout from
                                    // the Session header, and continues with the next setup step.
                                    Preconditions.checkState(session.state != -1);
                                    session.state = 1;
                                    session.sessionId = (String) parsedSession.id;
                                    session.timeoutMs = parsedSession.timeoutMs;
                                    session.continueSetup();
                                    return;
                                }
                                default:
                                    // An unexpected method throws IllegalStateException, which the
                                    // catches below do not handle.
                                    throw new IllegalStateException();
                            }
                        } catch (RtspParseException parseException) {
                            // Parse failures and IllegalArgumentExceptions raised inside the try,
                            // including failed checkArgument calls and NumberFormatException, are
                            // wrapped into a single playback exception for the session.
                            error = parseException;
                        } catch (IllegalArgumentException argumentException) {
                            error = argumentException;
                        }
                        i2.RtspSession.dispatchError(session, new i2.RtspPlaybackException(error));
                    }
                } else {
                    // A request from the server; it is answered with 405.
                    Matcher requestMatcher = RtspMessages.REQUEST_LINE.matcher((CharSequence) lines.get(0));
                    Preconditions.checkArgument(requestMatcher.matches());
                    String methodText = requestMatcher.group(1);
                    methodText.getClass();
                    RtspMessages.parseMethod(methodText);
                    String uriText = requestMatcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int requestHeaderEnd = lines.indexOf("");
                    Preconditions.checkArgument(requestHeaderEnd > 0);
                    List requestHeaderLines = lines.subList(1, requestHeaderEnd);
                    app.camera.Holder requestHeaderBuilder = new app.camera.Holder(1);
                    requestHeaderBuilder.addLines(requestHeaderLines);
                    i2.RtspHeaders requestHeaders = new i2.RtspHeaders(requestHeaderBuilder);
                    new e9.LineJoiner(RtspMessages.LINE_SEPARATOR).join(lines.subList(requestHeaderEnd + 1, lines.size()));
                    String requestCseqText = requestHeaders.get("CSeq");
                    requestCseqText.getClass();
                    int requestCseq = Integer.parseInt(requestCseqText);
                    i2.RtspSession owner;
                    // The reply reuses the request's CSeq and takes the user agent and session id
                    // from the session held in sender.value.
                    app.camera.Holder responseBuilder = new app.camera.Holder(requestCseq, (owner = (i2.RtspSession) sender.value).userAgent, owner.sessionId);
                    i2.RtspHeaders responseHeaders = new i2.RtspHeaders(responseBuilder);
                    RtspClient response = new RtspClient();
                    // The reply status is always 405 with an empty body. The switch below maps a
                    // status to its reason phrase and throws IllegalArgumentException for any code
                    // it does not list.
                    response.number = 405;
                    response.headers = responseHeaders;
                    response.value = "";
                    i2.RtspHeaders sentHeaders = (i2.RtspHeaders) response.headers;
                    int code = response.number;
                    Preconditions.checkArgument(sentHeaders.get("CSeq") != null);
                    Builder responseLines = ImmutableList.builderWithExpectedSize(4);
                    String reason;
                    switch (code) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    String deviceInfo = s1.MediaUtil.DEVICE_INFO;
                    Locale locale = Locale.US;
                    // The reply is serialized as a status line, one "name: value" line per header
                    // value in key order, a blank line and then the body. For example: "RTSP/1.0
                    // 405 Method Not Allowed", "CSeq: 7", ..., "", "".
                    responseLines.add("RTSP/1.0 " + code + " " + reason);
                    ImmutableListMultimap values = sentHeaders.values;
                    Iterator iterator = values.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        ImmutableList fieldValues = values.get(name);
                        for (int index = 0; index < fieldValues.size(); index++) {
                            Object[] formatArgs = {name, fieldValues.get(index)};
                            responseLines.add(String.format(Locale.US, "%s: %s", formatArgs));
                        }
                    }
                    responseLines.add("");
                    responseLines.add((String) response.value);
                    ImmutableList serialized = responseLines.build();
                    owner.channel.send(serialized);
                    // The client's sequence counter is raised to at least the server's CSeq plus
                    // one and never lowered. With counter 5 and request CSeq 7 it becomes 8; with
                    // counter 9 it stays 9.
                    int lastSequence = sender.number;
                    requestCseq++;
                    sender.number = Math.max(lastSequence, requestCseq);
                }
                return;
            }
            case 17:
                OutputChannel outputChannel = (OutputChannel) obj;
                byte[] bytes = (byte[]) this.payload;
                try {
                    // Writes the whole payload to the channel's stream on the thread that runs
                    // this task.
                    outputChannel.stream.write(bytes);
                } catch (Exception e) {
                    // Write failures are ignored.
                }
                return;
            case 18:
                i7.Entry pendingEntry = (i7.Entry) obj;
                i7.Result result = (i7.Result) this.payload;
                // onStart runs before the result is attached, and onChange runs after, so change
                // listeners always see the new result.
                result.onStart.run();
                pendingEntry.result = result;
                pendingEntry.onChange.run();
                return;
            case 19:
                i7.RequestQueue requestQueue = (i7.RequestQueue) obj;
                i7.Entry entry = (i7.Entry) this.payload;
                synchronized (requestQueue) {
                    // A copy of the active set is taken before the entry is added, so the loop
                    // below reschedules the entries that were active before this call.
                    HashSet hashSet = new HashSet((HashSet) requestQueue.active);
                    ((HashSet) requestQueue.pending).remove(entry);
                    ((HashSet) requestQueue.active).add(entry);
                    i7.Result current = entry.result;
                    app.camera.Holder handle;
                    // The id mapping is dropped unless the entry's source is still active.
                    if (current == null || (handle = current.handle) == null || !((i7.Source) handle.value).isActive()) {
                        i7.Result checked = entry.result;
                        // The id is read once to test it and again to remove it, and removal
                        // happens only when the id is non-null.
                        if ((checked != null ? checked.id() : null) != null) {
                            HashMap hashMap = (HashMap) requestQueue.indexById;
                            i7.Result latest = entry.result;
                            hashMap.remove(latest != null ? latest.id() : null);
                        }
                    }
                    // The entry and all previously active entries are rescheduled while the
                    // queue's monitor is still held.
                    requestQueue.schedule(entry);
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        requestQueue.schedule((i7.Entry) it.next());
                    }
                }
                return;
            case 20:
                l.Controller controller4 = (l.Controller) obj;
                t0.Completer completer = (t0.Completer) this.payload;
                // A fresh completer and future pair is created for this wait. The tag is first the
                // class and then a string with the update id, once enqueue succeeds; if enqueue
                // throws, the exception goes into the future.
                long currentUpdateId = controller4.currentUpdateId();
                t0.Completer completer2 = new t0.Completer();
                completer2.cancellationFuture = new t0.ResolvableFuture();
                t0.SafeFuture future = new t0.SafeFuture(completer2);
                completer2.future = future;
                completer2.tag = l.UpdateSession.class;
                try {
                    controller4.enqueue(new l.UpdateRequest(currentUpdateId, completer2));
                    completer2.tag = "waitForSessionUpdateId:" + currentUpdateId;
                } catch (Exception e2) {
                    future.setException(e2);
                }
                // Whatever the inner future ends with, a value or an exception, is forwarded to
                // the caller's completer.
                b0.Futures.propagate(future, completer);
                return;
            case 21:
                l.Controller controller5 = (l.Controller) obj;
                y.Observer observer = (y.Observer) this.payload;
                l.Registry registry = controller5.registry;
                ((HashSet) registry.pending).remove(observer);
                ((ArrayMap) registry.observers).remove(observer);
                return;
            case 22:
                l.Waiters waiters = (l.Waiters) obj;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.payload;
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = (HashSet) waiters.pending;
                // Matching waiters are gathered into a separate set first, because removing from
                // pending while iterating it would throw ConcurrentModificationException.
                for (l.Waiter waiter : (HashSet<l.Waiter>) hashSet3) {
                    if (waiter.matches(totalCaptureResult)) {
                        hashSet2.add(waiter);
                    }
                }
                if (!hashSet2.isEmpty()) {
                    hashSet3.removeAll(hashSet2);
                    return;
                }
                return;
            case 23:
                ((ResultDispatcher) obj).dispatch((Event) this.payload);
                return;
            case 24:
                Surface surface3 = (Surface) obj;
                SurfaceTexture surfaceTexture3 = (SurfaceTexture) this.payload;
                // The Surface is released before the SurfaceTexture that backs it.
                surface3.release();
                surfaceTexture3.release();
                return;
            case 25:
                UseCaseRegistry useCaseRegistry = (UseCaseRegistry) obj;
                String str = (String) this.payload;
                // An unknown use case name changes nothing. A known one is marked inactive and
                // dropped unless retained; refresh runs in both cases.
                useCaseRegistry.log("Use case " + str + " INACTIVE", null);
                LinkedHashMap linkedHashMap = (LinkedHashMap) useCaseRegistry.state.useCases;
                if (linkedHashMap.containsKey(str)) {
                    UseCaseEntry useCaseEntry = (UseCaseEntry) linkedHashMap.get(str);
                    useCaseEntry.active = false;
                    if (!useCaseEntry.retained) {
                        linkedHashMap.remove(str);
                    }
                }
                useCaseRegistry.refresh();
                return;
            case 26:
                f4.PresenceSource presenceSource = (f4.PresenceSource) obj;
                t0.Completer completer3 = (t0.Completer) this.payload;
                try {
                    // Each camera id becomes a CameraEntry holding a one-element list. A null id
                    // throws NullPointerException through throw null.
                    String[] cameraIds = ((m.CameraIdSource) presenceSource.source).getCameraIdList();
                    cameraIds.getClass();
                    ArrayList arrayList = new ArrayList(cameraIds.length);
                    for (String str2 : cameraIds) {
                        if (str2 == null) {
                            throw null;
                        }
                        arrayList.add(new s.CameraEntry(CollectionsKt.arrayListOf(new String[]{str2}), null));
                    }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
                    // The presence source and the caller's completer both get the new list; on a
                    // CameraException both get the same CameraFailure.
                    presenceSource.update(arrayList, null);
                    completer3.set(arrayList);
                    return;
                } catch (m.CameraException e4) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e4);
                    s.CameraFailure cameraFailure = new s.CameraFailure(e4);
                    presenceSource.update(null, cameraFailure);
                    completer3.setException(cameraFailure);
                    return;
                }
            case 27:
                Pipeline pipeline = (Pipeline) obj;
                i2.Message message = (i2.Message) this.payload;
                // Stops the pipeline, clears the running flag held in the message payload, then
                // closes the ImageWriter only if one was set.
                pipeline.stop();
                ((AtomicBoolean) message.payload).set(false);
                ImageWriter imageWriter = (ImageWriter) message.target;
                if (imageWriter != null) {
                    imageWriter.close();
                    return;
                }
                return;
            case 28:
                u.ItemSet itemSet = (u.ItemSet) obj;
                f4.PresenceSource presenceSource2 = (f4.PresenceSource) this.payload;
                Set set = new HashSet();
                // A null item set leaves the copied set empty.
                if (itemSet != null) {
                    set.addAll(itemSet.items);
                }
                ((d0.CameraSource) presenceSource2.source).getClass();
                return;
            default:
                ((s1.Action) obj).accept(this.payload);
                return;
        }
    }
}
