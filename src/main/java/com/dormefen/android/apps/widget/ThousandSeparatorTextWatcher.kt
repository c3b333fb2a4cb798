/*
 * After each change, keeps only the edit text's digits, groups them in threes from the right with
 * the given separator, and moves the cursor to the end.
 */
package com.dormefen.android.apps.widget

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class ThousandSeparatorTextWatcher(val editText: TextInputEditText, val separator: String) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Detaching first stops setText from calling afterTextChanged again and looping; the
        // watcher is reattached once the text is set.
        editText.removeTextChangedListener(this)

        val str  = editText.text.toString()
        editText.setText(insertThousandSeparator(str, separator))
        editText.setSelection(editText.length())

        editText.addTextChangedListener(this)

    }

    private fun insertThousandSeparator(currentStr: String, separator: String): String {
        val strBuilder = StringBuilder()
        var count = 0
        // Walks right to left so the groups line up on the last digit. With separator "," the
        // input "12a3456" yields 6,5,4, then the separator, then 3,2,1, and after reversing gives
        // "123,456".
        for (i in currentStr.length - 1 downTo 0) {
            if (Character.isDigit(currentStr[i])) {
                if (count == 3) {
                    strBuilder.append(separator)
                    count = 0
                }
                strBuilder.append(currentStr[i])
                count++
            }
        }

        return strBuilder.reverse().toString()
    }

}
