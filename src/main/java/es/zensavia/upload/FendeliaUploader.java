/*
 * Uploads a byte array to a remote upload web service. uploadFile builds a client with
 * createService, registers the file to get an id, asks the service how many bytes it already
 * holds, appends the rest in chunks and then marks the file completed. createService reads the
 * username, token, header value and primary/secondary flags held in fields, so the setters must
 * run before uploadFile for their values to apply. The small static helpers each run through a
 * call site that the bootstrap method links once and caches in the shared CallSiteLinkage cell
 * array, one cell per helper. Any failure in uploadFile is logged and rethrown wrapped in an
 * IOException.
 */
package es.zensavia.upload;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.xml.ws.BindingProvider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

import es.zensavia.upload.UploadSession.StringDecoder;
import ru.fendelia.services.dataexchange._2014._03.IUploadService;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceAppendChunkSqlExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.UploadService;

public class FendeliaUploader {
    /**
     * Shared by all instances; the message patterns passed to it are decoded at each call.
     */
    private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(FendeliaUploader.class);

    /**
     * When null, createService leaves the request context untouched, so the token, timeouts and
     * forwarded headers are only applied once a username is set.
     */
    private String username;
    private UploadSession session;
    /**
     * Defaults to the commons-io temporary directory; only the getter and setter read or write it
     * here.
     */
    private File tempDir = FileUtils.getTempDirectory();
    /**
     * Number of bytes sent per appendChunk call. It must be positive, because the upload loop
     * advances by this amount and would never move forward with zero or less.
     */
    private int chunkSize = 16381;
    /**
     * Sent as a request header only when it is neither null nor empty and a username is set.
     */
    private String token;
    /**
     * Both this flag and a matching entry in the caller's headers map are needed before the
     * primary header is forwarded.
     */
    private boolean hasPrimary;
    /**
     * When non-null, uploadFile writes it into the caller's headers map under a decoded key before
     * the service is created, so that map must accept put.
     */
    private String headerValue;
    /**
     * Like hasPrimary, this is ANDed with the presence of the secondary entry in the caller's
     * headers map.
     */
    private boolean hasSecondary;


    public final void setSession(UploadSession session) {
        this.session = session;
    }

    public final void setTempDir(File tempDir) {
        this.tempDir = tempDir;
    }

    public final File getTempDir() {
        return tempDir;
    }

    public final void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setHasPrimary(boolean hasPrimary) {
        this.hasPrimary = hasPrimary;
    }

    public final void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    public final void setHasSecondary(boolean hasSecondary) {
        this.hasSecondary = hasSecondary;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    /**
     * A null headers map only fails when the map is actually used; the resulting
     * NullPointerException is caught below and surfaces as an IOException like every other
     * failure.
     */
    public final void uploadFile(String fileNameBase, String filePath, byte[] data, Map<String, String> headers) throws IOException {
        try {
            if (headerValue != null) {
                // Done before createService because createService reads header entries back out of
                // this same map.
                headers.put(StringDecoder.decode(""), headerValue);
            }
            log.info(StringDecoder.decode(""),
                    fileNameBase, filePath);
            IUploadService upServ = createService(headers);
            // The registered name is built from a fresh StringBuilder, fileNameBase and a decoded
            // constant through the linked append helpers, then turned into a String.
            String fileName = asString(appendSuffix(appendPath(
                    new StringBuilder(), fileNameBase), StringDecoder.decode("")));
            // The returned id keys every later call for this file: the position query, each
            // appended chunk and the completion mark.
            String id = upServ.registerFile(fileName, fileNameBase, filePath);
            log.debug(StringDecoder.decode(""),
                    id, fileNameBase);
            // Completion is marked only after every chunk has been sent; an exception from any
            // chunk skips markAsCompleted.
            uploadChunks(id, upServ, data);
            upServ.markAsCompleted(id);
            log.debug(StringDecoder.decode(""), id);
        } catch (Exception ex) {
            log.error(StringDecoder.decode(""), ex);
            throw new IOException(ex);
        }
    }

    private void uploadChunks(String id, IUploadService upServ, byte[] data) throws IOException,
            IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage,
            IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage,
            IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage,
            IUploadServiceAppendChunkSqlExceptionFaultFaultMessage {
        int dataSize = data.length;
        // Asks the service how many bytes it already stores, so an interrupted upload resumes from
        // that point instead of resending from zero.
        BigInteger fileLastPosition = upServ.getFileLastPosition(id);
        log.debug(StringDecoder.decode(""),
                new Object[]{id, boxLength(dataSize), fileLastPosition});
        // The BigInteger goes through an (Object)int helper; uploading starts at this position.
        int pos = bigToInt(fileLastPosition);
        // A stored position past the end of the data is only logged; the loop below is then
        // skipped and nothing is appended.
        if (pos > dataSize) {
            log.debug(StringDecoder.decode(""),
                    fileLastPosition, boxLengthAgain(dataSize));
        }
        // Each pass sends bytes pos up to end and then moves pos forward by chunkSize. From 0 with
        // the default 16381 and a 40000-byte array, chunks start at 0, 16381 and 32762, and the
        // loop stops once pos reaches 49143.
        while (pos < dataSize) {
            int end = minInt(pos + chunkSize, dataSize);
            // A fresh array of exactly end - pos bytes is filled by the copy helper, so the
            // service receives only this slice of data.
            byte[] chunk = new byte[end - pos];
            copyBytes(data, pos, chunk, 0, chunk.length);
            // The start and end offsets are converted from int to BigInteger, as the service
            // interface requires.
            upServ.appendChunk(id, startOffset(pos), endOffset(end), chunk);
            log.debug(StringDecoder.decode(""),
                    new Object[]{id, boxOffset(pos), boxEnd(end)});
            pos += chunkSize;
        }
    }

    public final IUploadService createService(Map<String, String> headers) throws IOException {
        // The resource location is resolved relative to this class through an (Object, Object)URL
        // helper and passed to the generated UploadService constructor.
        URL url = resourceUrl(FendeliaUploader.class, StringDecoder.decode(""));
        log.trace(asText(appendUrl(new StringBuilder(StringDecoder.decode("")), url)));
        UploadService us = new UploadService(url);
        // A null session skips the check; only a session that exists and reports itself closed
        // stops service creation.
        if (this.session != null && !this.session.isOpen()) {
            throw new IOException(StringDecoder.decode(""));
        }
        // The service object is turned into the IUploadService port through an
        // (Object)IUploadService helper.
        IUploadService upServ = asUploadService(us);
        if (this.username != null) {
            log.debug(StringDecoder.decode(""),
            this.username);
            // JAX-WS port proxies implement BindingProvider, whose request context is a mutable
            // map read for each outgoing request.
            BindingProvider bindingProvider = (BindingProvider) upServ;
            Map<String, Object> context = bindingProvider.getRequestContext();
            context.put(StringDecoder.decode(""), this.username);
            // The two integer values are boxed through linked helpers and stored under separate
            // decoded keys in the request context.
            context.put(StringDecoder.decode(""),
                    boxLongTimeout(600000));
            context.put(StringDecoder.decode(""),
                    boxShortTimeout(300000));
            // Collects only the headers whose conditions hold below; each value is wrapped in a
            // List because the map holds a list of values per header name.
            Map<String, List<String>> fendeliaHeaders = new HashMap<>();
            if (StringUtils.isNotEmpty(this.token)) {
                log.info(StringDecoder.decode(""));
                fendeliaHeaders.put(StringDecoder.decode(""), listOf(this.token));
            }
            String primaryHeader = headers.get(StringDecoder.decode(""));
            if (this.hasPrimary && primaryHeader != null) {
                log.info(StringDecoder.decode(""),
                        StringDecoder.decode(""), primaryHeader);
                fendeliaHeaders.put(StringDecoder.decode(""), toPrimaryList(primaryHeader));
            }
            String secondaryHeader = headers.get(StringDecoder.decode(""));
            if (this.hasSecondary && secondaryHeader != null) {
                log.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""), secondaryHeader);
                fendeliaHeaders.put(StringDecoder.decode(""), toSecondaryList(secondaryHeader));
            }
            // Storing the map only when it has entries means that, when none apply, no header map
            // is placed in the context.
            if (!fendeliaHeaders.isEmpty()) {
                context.put(StringDecoder.decode(""),
                        fendeliaHeaders);
            }
        }
        return upServ;
    }

    // Links an invokedynamic call site from an encoded owner, name and descriptor.
    private static Object bootstrap(MethodHandles.Lookup caller, String invokedName, MethodType invokedType, String modes) {
        // The loop body always runs exactly once: state is set to 2 at the start, so a successful
        // lookup returns and any exception ends the loop, leading to a BootstrapMethodError with
        // no cause.
        Exception error = null;
        int state = 0;
        while (state == 0) {
            try {
                state = 2;
                int hashA = 0;
                int hashB = 0;
                int hashC = 0;
                int hashD = 0;
                int[] key = new int[4];
                char[] chars = invokedName.toCharArray();
                // The first eight characters of the call-site name form a 128-bit key, two chars
                // per int with the higher index in the upper 16 bits; for example chars 0x41 then
                // 0x42 give key[0] = 0x00420041.
                key[0] = (chars[1] << 16) | chars[0];
                key[1] = (chars[3] << 16) | chars[2];
                key[2] = (chars[5] << 16) | chars[4];
                key[3] = (chars[7] << 16) | chars[6];
                char[] chars2 = modes.toCharArray();
                int length = chars2.length;
                for (int pos = 0; pos < length; pos++) {
                    // Every eight characters, 48 rounds stir the four accumulators with the key
                    // words and round numbers. The accumulators are never reset, so each
                    // eight-char block of the modes string gets different values.
                    if (pos % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            hashB += (hashA + ((hashA << 6) ^ (hashA >> 8))) + (key[round % 4] + round);
                            hashA += (hashB + ((hashB << 6) ^ (hashB >> 8))) + (key[round % 4] + round);
                            hashD += (hashC + ((hashC << 6) ^ (hashC >> 8))) + (key[round % 4] + round);
                            hashC += (hashD + ((hashD << 6) ^ (hashD >> 8))) + (key[round % 4] + round);
                        }
                    }
                    // Each character is XORed with 16 bits of one accumulator: positions 0 and 4
                    // use the upper half of hashA, 1 and 5 the lower half of hashB, 2 and 6 the
                    // upper half of hashC, 3 and 7 the lower half of hashD.
                    switch (pos % 8) {
                        case 0:
                            chars2[pos] = (char) ((hashA >> 16) ^ chars2[pos]);
                            break;
                        case 1:
                            chars2[pos] = (char) (hashB ^ chars2[pos]);
                            break;
                        case 2:
                            chars2[pos] = (char) ((hashC >> 16) ^ chars2[pos]);
                            break;
                        case 3:
                            chars2[pos] = (char) (hashD ^ chars2[pos]);
                            break;
                        case 4:
                            chars2[pos] = (char) ((hashA >> 16) ^ chars2[pos]);
                            break;
                        case 5:
                            chars2[pos] = (char) (hashB ^ chars2[pos]);
                            break;
                        case 6:
                            chars2[pos] = (char) ((hashC >> 16) ^ chars2[pos]);
                            break;
                        case 7:
                            chars2[pos] = (char) (hashD ^ chars2[pos]);
                            break;
                        default:
                            break;
                    }
                }
                // Decoded layout: char 0 picks the lookup kind and char 1 is the class name
                // length, with the name starting at index 2. The method name length follows the
                // class name, and the method descriptor fills the rest of the array.
                Class<?> target = Class.forName(new String(chars2, 2, chars2[1]));
                MethodHandle method;
                // 184 selects a static lookup; any other value looks up a virtual method on the
                // target class.
                switch (chars2[0]) {
                    case 184:
                        // With a 5-char class name at indices 2..6, the method name length sits at
                        // index 7 and the name starts at 8; with a 3-char name the descriptor
                        // begins at index 11. The descriptor's types are resolved through this
                        // class's class loader.
                        method = caller.findStatic(target, new String(chars2, chars2[1] + 3, chars2[chars2[1] + 2]), MethodType.fromMethodDescriptorString(new String(chars2, chars2[1] + chars2[chars2[1] + 2] + 3, chars2.length - (chars2[1] + chars2[chars2[1] + 2] + 3)), FendeliaUploader.class.getClassLoader()));
                        break;
                    default:
                        method = caller.findVirtual(target, new String(chars2, chars2[1] + 3, chars2[chars2[1] + 2]), MethodType.fromMethodDescriptorString(new String(chars2, chars2[1] + chars2[chars2[1] + 2] + 3, chars2.length - (chars2[1] + chars2[chars2[1] + 2] + 3)), FendeliaUploader.class.getClassLoader()));
                        break;
                }
                // asType adapts the found handle to the exact type the caller requested, and
                // ConstantCallSite fixes that target for good.
                return new ConstantCallSite(method.asType(invokedType));
            } catch (Exception e) {
                error = e;
            }
        }
        throw new BootstrapMethodError();
    }

    private static String asString(Object value) {
        // Cell 0 is linked on first use with the (Object)String type. Once stored, either the call
        // site or the LinkageError is reused on every later call, so a failed link rethrows the
        // same error each time instead of retrying.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", stringOfType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(0, null, err);
            }
        }
        try {
            // invokeExact needs the call-time types to equal the target type exactly; site has
            // already checked that the target type equals stringOfType.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            // pass rethrows the original throwable unchanged, including checked exceptions this
            // method does not declare.
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodHandle linkageHandle() {
        // Cell 1 caches the handle to bootstrap that every other helper uses to link its call
        // site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                // The lookup relies on bootstrapType matching bootstrap's parameter list exactly;
                // a mismatch raises NoSuchMethodException, which is stored as a NoSuchMethodError.
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(FendeliaUploader.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(ex));
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(1, null, err);
            }
        }
        // If the lookup failed, this get throws the stored LinkageError; the calling helper's
        // catch then keeps that error in its own cell too.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Returns Object, not CallSite, to match bootstrap's declared return type; site checks the
        // actual result type later.
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class);
    }

    private static MethodType stringOfType() {
        return MethodType.methodType(String.class, Object.class);
    }

    private static StringBuilder appendSuffix(Object builder, Object value) {
        // Cell 2 links an (Object, Object)StringBuilder site that supplies the suffix step of the
        // registered file name.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(2, null, err);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    private static StringBuilder appendPath(Object builder, Object value) {
        // Cell 3 uses the same type as cell 2 but a separate cell, so each append step gets its
        // own link.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(3, null, err);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static Integer boxLength(int value) {
        // Cell 4 boxes the data length for the first debug message in uploadChunks.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(4, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType boxIntType() {
        return MethodType.methodType(Integer.class, int.class);
    }

    private static int bigToInt(Object value) {
        // Cell 5 turns the service's BigInteger position into the int start position of the upload
        // loop.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", unboxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(5, null, err);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType unboxIntType() {
        return MethodType.methodType(int.class, Object.class);
    }

    private static Integer boxLengthAgain(int value) {
        // Cell 6 shares boxIntType with cell 4 but is linked separately for the over-length debug
        // message.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(6, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int minInt(int first, int second) {
        // Cell 7 produces the end of each chunk from pos + chunkSize and the data length.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", minType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(7, null, err);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType minType() {
        return MethodType.methodType(int.class, int.class, int.class);
    }

    private static void copyBytes(Object source, int sourcePos, Object dest, int destPos, int length) {
        // Cell 8 copies bytes between two arrays; with the void return type, invokeExact must be
        // called as a statement with no result.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", copyType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(8, null, err);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(source, sourcePos, dest, destPos, length);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType copyType() {
        return MethodType.methodType(void.class, Object.class, int.class, Object.class, int.class, int.class);
    }

    private static BigInteger startOffset(long value) {
        // Cell 9 makes the BigInteger start offset; the int pos widens to long at the call.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", longToBigType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(9, null, err);
            }
        }
        try {
            return (BigInteger) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType longToBigType() {
        return MethodType.methodType(BigInteger.class, long.class);
    }

    private static BigInteger endOffset(long value) {
        // Cell 10 has the same type as cell 9 and supplies the chunk's end offset.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", longToBigType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(10, null, err);
            }
        }
        try {
            return (BigInteger) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static Integer boxOffset(int value) {
        // Cells 11 and 12 box the start and end of each sent chunk for the per-chunk debug line.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(11, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static Integer boxEnd(int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(12, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static URL resourceUrl(Object owner, Object name) {
        // Cell 13 resolves the service location; the first argument is this class object.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", resourceType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(13, null, err);
            }
        }
        try {
            return (URL) ((CallSite) linked.get()).getTarget().invokeExact(owner, name);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType resourceType() {
        return MethodType.methodType(URL.class, Object.class, Object.class);
    }

    private static String asText(Object value) {
        // Cell 14 renders the builder holding the location into the trace message.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", stringOfType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(14, null, err);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static StringBuilder appendUrl(Object builder, Object value) {
        // Cell 15 appends the URL to a StringBuilder that starts with a decoded prefix.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(15, null, err);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static IUploadService asUploadService(Object service) {
        // Cell 16 yields the port typed as IUploadService that createService configures and
        // returns.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", asInterfaceType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(16, null, err);
            }
        }
        try {
            return (IUploadService) ((CallSite) linked.get()).getTarget().invokeExact(service);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType asInterfaceType() {
        return MethodType.methodType(IUploadService.class, Object.class);
    }

    private static Integer boxLongTimeout(int value) {
        // Cells 17 and 18 box the two integer values placed in the request context.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(17, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static Integer boxShortTimeout(int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", boxIntType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(18, null, err);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static List listOf(Object value) {
        // Cells 19 to 21 each wrap one header value in a List for the header map.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", listType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(19, null, err);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(List.class, Object.class);
    }

    private static List toPrimaryList(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", listType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(20, null, err);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    private static List toSecondaryList(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(linkageHandle(), MethodHandles.lookup(), "", listType(), ""), null);
            } catch (LinkageError err) {
                linked = CallSiteLinkage.keep(21, null, err);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinkage.pass(th);
        }
    }

    // Holds each linked call site (or its linkage error) in its own cell.
    private static final class CallSiteLinkage {
        /**
         * Exactly one of value and error is meaningful per cell: value on success, error when
         * linking failed.
         */
        final Object value;
        final LinkageError error;
        /**
         * Holds 22 cells, indexed 0 to 21 by the helpers above; another helper needs a new index
         * and a larger array.
         */
        final static AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(22);

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet writes only into an empty cell, so when threads race the first linkage
            // stored wins and later ones are dropped.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            // Reads the cell back rather than returning the new object, so every racing caller
            // ends up using the same stored linkage.
            return cells.get(cell);
        }

        Object get() {
            // A stored error is rethrown on every call, so a helper whose linking failed fails the
            // same way each time.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle methodHandle, Object... args) {
            try {
                // args[2] is the requested MethodType, since callers pass the lookup, a name, the
                // type and a mode string in that order.
                Object obj = methodHandle.invokeWithArguments(args);
                if (!(obj instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requiring an exact type match lets the helpers use invokeExact on the target
                // without any further adaptation.
                if (!((CallSite) obj).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return obj;
            } catch (Error err) {
                throw err;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        static Object constant(MethodHandle methodHandle, Object... args) {
            try {
                // The handle must take at least two parameters with a Lookup first, as bootstrap
                // handles do.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                   throw new BootstrapMethodError();
                }
                // The result is passed through an identity handle for the class in args[2], so
                // invoke converts it to that type or fails.
                return MethodHandles.identity((Class<?>) args[2]).invoke(methodHandle.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        static LinkageError failure(ReflectiveOperationException roe) {
            // A LinkageError already held as the cause is returned directly rather than wrapped
            // again.
            if (roe.getCause() instanceof LinkageError) {
                return (LinkageError) roe.getCause();
            }
            // Each reflective exception maps to its matching error, for example
            // NoSuchMethodException to NoSuchMethodError; other kinds become
            // IncompatibleClassChangeError.
            LinkageError icce = new IncompatibleClassChangeError(roe.getMessage());
            if (roe instanceof IllegalAccessException) {
                icce = new IllegalAccessError(roe.getMessage());
            }
            if (roe instanceof NoSuchMethodException) {
                icce = new NoSuchMethodError(roe.getMessage());
            }
            if (roe instanceof NoSuchFieldException) {
                icce = new NoSuchFieldError(roe.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself.
            icce.initCause(roe.getCause() == null ? roe : roe.getCause());
            return icce;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The unchecked cast to T lets a checked exception leave without a throws clause. The
            // declared return type lets callers write throw pass(...), though this line always
            // throws and never returns.
            throw (T) throwable;
        }
    }
}
