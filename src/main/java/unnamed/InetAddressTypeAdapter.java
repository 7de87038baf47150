/*
 * Converts an InetAddress to its textual host address on write, and back through
 * InetAddress.getByName on read; a null address is written as null.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressTypeAdapter extends eh2 
{
    @Override
    public final void nvkl(ws0 jsonWriter, Object obj) throws IOException
    {
        InetAddress inetAddress = (InetAddress)obj;
        jsonWriter.i(inetAddress == null ? null : inetAddress.getHostAddress());
    }


    @Override
    public final Object rqym(us0 jsonReader) throws UnknownHostException
    {
        // When o() reports 9, k() is called and null is returned; otherwise m() supplies the text.
        if (jsonReader.o() == 9)
        {
            jsonReader.k();
            return null;
        } 
        else 
        {
            return InetAddress.getByName(jsonReader.m());
        }
    }

}
