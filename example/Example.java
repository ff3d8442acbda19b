/*
 * Builds a 404 error message, prints it as JSON and as XML, parses that XML back into an
 * SDKErrorMessage and prints whether it equals the original, then shows ObjectID.of refusing a
 * malformed id with an IllegalArgumentException.
 */
import com.dorviza.wcrsdk.core.data.ObjectID;
import com.dorviza.wcrsdk.core.data.SDKErrorData;
import com.dorviza.wcrsdk.core.data.SDKErrorMessage;
import com.dorviza.wcrsdk.core.utils.XML;

/** Plays the library's caller: builds an error message, writes it as JSON and XML, reads the XML back. */
public class Example {
	public static void main(String[] args) {
		SDKErrorMessage message = SDKErrorMessage.builder()
				.statusCode(404)
				.error(SDKErrorData.builder().code("E404").message("No project").build())
				.build();
		System.out.println(message.toJSON());
		String xml = message.toXML();
		System.out.println(xml);
		// XML.fromXML needs the target class, and the equals check that follows shows whether the
		// XML round trip lost anything.
		SDKErrorMessage readBack = XML.fromXML(xml, SDKErrorMessage.class);
		System.out.println("Read back: " + readBack + ", equal: " + readBack.equals(message));
		try {
			ObjectID.of("42");
		} catch (IllegalArgumentException e) {
			System.out.println("ObjectID.of(\"42\") refused: " + e.getMessage());
		}
	}
}
