$('#push').on('submit', function (e) {
    e.preventDefault();
    $.post('/action', { do: 'push', url: $('#push input').val() }, function (text) {
        $('#result').text(text);
    });
});
