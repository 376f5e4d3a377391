/*
 * Opens a real CryptoSteg_Gui window before each test and disposes of it after. It reads the
 * private frame by reflection and finds the text panes, key field, alert label and buttons by
 * their type. Each test sets text, presses buttons through doClick and checks what the panes, key
 * field and label show.
 */
package selviTor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real window: finds its components and clicks its buttons as a user would.
 */
class CryptoSteg_GuiTest {

	/**
	 * Exact text the window writes to the result pane when decryption fails, whether the input is
	 * not cipher text or the key differs.
	 */
	private static final String WRONG_KEY = "Chiave sbagliata...Riprova!";

	private JFrame frame;
	private JTextPane source;
	private JTextPane encoded;
	private JTextField aesKey;
	private JLabel keyAlert;
	/**
	 * JUnit makes a new instance for each test, so this list starts empty every time.
	 */
	private List<JButton> buttons = new ArrayList<>();

	@BeforeEach
	void openWindow() throws Exception {
		// The frame is a private field of CryptoSteg_Gui, so setAccessible is needed before
		// reading it.
		Field field = CryptoSteg_Gui.class.getDeclaredField("frame");
		field.setAccessible(true);
		frame = (JFrame) field.get(new CryptoSteg_Gui());
		List<JScrollPane> panes = new ArrayList<>();
		for (Component c : frame.getContentPane().getComponents()) {
			if (c instanceof JScrollPane) {
				panes.add((JScrollPane) c);
			} else if (c instanceof JTextField) {
				aesKey = (JTextField) c;
			} else if (c instanceof JButton) {
				buttons.add((JButton) c);
			} else if (c instanceof JLabel && ((JLabel) c).getText().isEmpty()) {
				keyAlert = (JLabel) c;
			}
		}
		// Relies on the content pane order: the first scroll pane holds the source text, the
		// second the result.
		source = (JTextPane) panes.get(0).getViewport().getView();
		encoded = (JTextPane) panes.get(1).getViewport().getView();
	}

	@AfterEach
	void closeWindow() {
		frame.dispose();
	}

	private void click(String text) {
		for (JButton b : buttons) {
			if (b.getText().equals(text)) {
				b.doClick();
				return;
			}
		}
		// Fails on a misspelt or renamed button instead of letting the test go on without a click.
		throw new IllegalArgumentException(text);
	}

	private void clickOn(JTextPane pane) {
		// One MOUSE_CLICKED event at (5,5) with a click count of 1, sent straight to the pane so
		// its listener runs without a real mouse.
		pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	@Test
	void encryptThenDecryptGivesTheTextBack() {
		String text = "Ciao mondo\nseconda riga";
		source.setText(text);
		aesKey.setText("segreto");
		click("encrypt");
		String cipherText = encoded.getText();
		assertNotEquals(text, cipherText);
		// 'segreto' has 7 characters, so the key field shows it padded with 9 zeros to 16.
		assertEquals("segreto000000000", aesKey.getText());

		source.setText(cipherText);
		// Cleared so that the text checked next can only have come from this decrypt.
		encoded.setText("");
		click("decrypt");
		assertEquals(text, encoded.getText());
	}

	@Test
	void decryptOfNoCipherTextOrWithAnotherKeyShowsWrongKey() {
		source.setText("questo non e' cifrato");
		aesKey.setText("segreto");
		click("decrypt");
		assertEquals(WRONG_KEY, encoded.getText());

		source.setText("Ciao mondo");
		click("encrypt");
		source.setText(encoded.getText());
		aesKey.setText("altrachiave");
		click("decrypt");
		assertEquals(WRONG_KEY, encoded.getText());
	}

	@Test
	void checkColoursTheKeyByLengthAndEncryptClearsIt() {
		aesKey.setText("0123456789abcdef");
		click("Check");
		assertEquals(Color.green, aesKey.getBackground());
		assertTrue(keyAlert.getText().startsWith("Oddemooo!"));

		aesKey.setText("");
		click("Check");
		assertEquals(Color.orange, aesKey.getBackground());
		assertTrue(keyAlert.getText().contains("ne hai usati 0 "));

		aesKey.setText("0123456789abcdefghij");
		click("Check");
		assertEquals(Color.yellow, aesKey.getBackground());
		assertTrue(keyAlert.getText().contains(" 20 caratteri sono troppi!"));

		// Encrypt puts the alert and the key colour back to their defaults, and the lines after
		// check that decrypt does the same.
		click("encrypt");
		assertEquals("", keyAlert.getText());
		assertEquals(SystemColor.inactiveCaptionBorder, aesKey.getBackground());
		aesKey.setText("");
		click("Check");
		click("decrypt");
		assertEquals("", keyAlert.getText());
		assertEquals(SystemColor.inactiveCaptionBorder, aesKey.getBackground());
	}

	@Test
	void clearEmptiesEverything() {
		source.setText("testo");
		aesKey.setText("segreto");
		click("encrypt");
		click("Check");
		click("Clear");
		assertEquals("", source.getText());
		assertEquals("", encoded.getText());
		assertEquals("", aesKey.getText());
		assertEquals("", keyAlert.getText());
		assertEquals(SystemColor.inactiveCaptionBorder, aesKey.getBackground());
	}

	@Test
	void aClickSelectsAllTheNextClearsTheSelection() {
		for (JTextPane pane : new JTextPane[] { source, encoded }) {
			pane.setText("da copiare");
			clickOn(pane);
			assertEquals("da copiare", pane.getSelectedText());
			clickOn(pane);
			assertNull(pane.getSelectedText());
		}
	}
}
