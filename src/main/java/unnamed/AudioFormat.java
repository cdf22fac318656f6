package unnamed;

/**
 * A sound-file format: the extensions it reads and the Encoder that reads and writes it.
 */
interface AudioFormat {
	Encoder createEncoder();

	String[] getExtensions();
}
